package app.log

import android.util.Log

/** The app's debug log (tag "AppState"), and whether the messaging token was shown in this run. */
object AppState {
    private const val TAG = "AppState"

    @JvmField
    var hasShownFcm = false

    @JvmStatic
    fun log(message: String?) {
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun log(tag: String, message: String?) {
        Log.d(tag, message.toString())
    }

    /** Logs [message] at [priority] (a Log level) under [tag], or this logger's tag when null. */
    @JvmStatic
    fun log(priority: Int, tag: String?, message: String?) {
        Log.println(priority, tag ?: TAG, message.toString())
    }

    @JvmStatic
    fun debug(message: String?) {
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun warn(message: String?) {
        Log.w(TAG, message.toString())
    }
}
