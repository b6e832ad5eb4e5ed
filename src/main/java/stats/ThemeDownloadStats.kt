package stats

import app.ad.PrefStore

/**
 * How often each theme package's download was started from a detail page, and when last; kept in
 * PrefStore under "theme_download_count_<package>" / "theme_download_time_<package>".
 */
class ThemeDownloadStats private constructor() {

    /** Counts a download of [packageName] started now. */
    fun track(packageName: String?) {
        if (packageName.isNullOrEmpty()) return
        PrefStore.putInt(COUNT + packageName, count(packageName) + 1)
        PrefStore.putLong(TIME + packageName, System.currentTimeMillis())
    }

    fun count(packageName: String): Int = PrefStore.getInt(COUNT + packageName, 0)

    fun lastTime(packageName: String): Long = PrefStore.getLong(TIME + packageName, 0L)

    companion object {
        private const val COUNT = "theme_download_count_"
        private const val TIME = "theme_download_time_"
        private val instance = ThemeDownloadStats()

        @JvmStatic
        fun get(): ThemeDownloadStats = instance
    }
}
