package app.prefs

/** Preference values already read or written in this process, by key; read and written under [lock]. */
object PreferenceCache {
    @JvmField
    val lock = Any()

    @JvmField
    val values = HashMap<String, Any?>()
}
