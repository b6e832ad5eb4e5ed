package logging

import android.util.Log

/** Log of the crash reporter (tag "FirebaseCrashlytics"), written only where the tag is loggable. */
class CrashLogger(private val tag: String) {
    fun debug(message: String) {
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message)
    }

    fun warn(message: String, error: Throwable?) {
        if (Log.isLoggable(tag, Log.WARN)) Log.w(tag, message, error)
    }

    companion object {
        @JvmStatic
        val instance = CrashLogger("FirebaseCrashlytics")
    }
}
