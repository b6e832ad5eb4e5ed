package apkmonitor

/**
 * Hears that an app package was added, replaced or removed.
 */
interface ApkChangeListener {
    fun onApkChanged(action: String?, packageName: String)
}
