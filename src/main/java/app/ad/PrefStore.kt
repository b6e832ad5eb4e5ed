package app.ad

import android.content.SharedPreferences
import android.preference.PreferenceManager
import appcontext.AppContextHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The app's default shared preferences, for code that has no context at hand. */
object PrefStore {

    private val gson = Gson()

    @Suppress("DEPRECATION")
    private val prefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().context)

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, def: Boolean = false): Boolean = prefs.getBoolean(key, def)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, def: Int = 0): Int = prefs.getInt(key, def)

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun setInt(key: String, value: Int) = putInt(key, value)

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, def: Long = 0L): Long = prefs.getLong(key, def)

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    @JvmStatic
    fun setLong(key: String, value: Long) = putLong(key, value)

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, def: String? = null): String? = prefs.getString(key, def)

    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    fun put(key: String, value: String?) = putString(key, value)

    /** Writes several values at once; each value keeps its type. */
    @JvmStatic
    fun putAll(values: Map<String, Any?>) {
        val editor = prefs.edit()
        for ((key, value) in values) {
            when (value) {
                null -> editor.remove(key)
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is Set<*> -> if (value.all { it is String }) editor.putStringSet(key, value.filterIsInstance<String>().toSet()) else editor.putString(key, value.toString())
                else -> editor.putString(key, value.toString())
            }
        }
        editor.apply()
    }

    /** A list kept as JSON under [key], or null when there is none. */
    @JvmStatic
    fun <T> getList(type: Class<T>, key: String): ArrayList<T>? {
        val json = prefs.getString(key, null) ?: return null
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList::class.java, type).type)
    }

    @JvmStatic
    fun <T> putList(list: List<T>, type: Class<T>, key: String) {
        putString(key, gson.toJson(list, TypeToken.getParameterized(List::class.java, type).type))
    }

    /** Records now as the time [key] was last shown. */
    @JvmStatic
    fun recordDisplay(key: String) = putLong(key, System.currentTimeMillis())

    /** Makes the preferences' change listeners hear of [key] again, after its data was saved elsewhere. */
    @JvmStatic
    fun notifyChanged(key: String) {
        val value = prefs.all[key]
        prefs.edit().remove(key).apply()
        if (value != null) putAll(mapOf(key to value))
    }
}
