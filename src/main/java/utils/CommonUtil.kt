package utils

import android.content.Context
import android.preference.PreferenceManager

/** Counters kept in the default preferences, and the device's country. */
@Suppress("DEPRECATION")
object CommonUtil {

    @JvmStatic
    fun getInt(context: Context?, key: String): Int =
        context?.let { PreferenceManager.getDefaultSharedPreferences(it).getInt(key, 0) } ?: 0

    @JvmStatic
    fun putInt(context: Context?, value: Int, key: String) {
        context ?: return
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply()
    }

    /** The country of the current configuration's locale, e.g. "DE". */
    @JvmStatic
    fun getLocale(context: Context): String = context.resources.configuration.locales[0].country
}
