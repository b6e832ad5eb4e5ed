package app.util2

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log

@SuppressLint("StaticFieldLeak")
object SpUtils {

    lateinit var mPrefs: SharedPreferences

    /** The preferences once [init] has run, else null. */
    val prefs: SharedPreferences?
        get() = if (this::mPrefs.isInitialized) mPrefs else null

    /** Called once by the Application, before any other use. */
    fun init(context: Context) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Returns SpUtils so calls can chain; the write is committed asynchronously.
     */
    fun putBoolean(key: String, value: Boolean) = apply {
        // Without prefs the write is logged and dropped instead of throwing.
        if (!this::mPrefs.isInitialized) {
            Log.e("SPUtils", "init SHOULD called before any other functions!")
            return@apply
        }

        mPrefs.edit().putBoolean(key, value).apply()
    }
}
