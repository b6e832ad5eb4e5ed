package app.ads.config2

import android.util.Log

object ValtaRaLog {
    /**
     * Debug switch, the error message will be displayed when invoke [log]
     */
    var debugEnabled = false

    /**
     * Global log tag for debugging
     */
    var TAG = "ValtaRa"

    /**
     * Logs the built message as an error when [debugEnabled] is set
     */
    fun log(buildMessage: () -> String) {
        // The message lambda runs only when enabled, so building the text costs nothing otherwise.
        if (debugEnabled) {
            Log.e(TAG, buildMessage())
        }
    }

    /** Logs the built message at the given level when [debugEnabled] is set; the message is built only then. */
    fun d(buildMessage: () -> Any?) {
        if (debugEnabled) Log.d(TAG, buildMessage().toString())
    }

    fun i(buildMessage: () -> Any?) {
        if (debugEnabled) Log.i(TAG, buildMessage().toString())
    }

    fun w(buildMessage: () -> Any?) {
        if (debugEnabled) Log.w(TAG, buildMessage().toString())
    }

    fun e(buildMessage: () -> Any?) {
        if (debugEnabled) Log.e(TAG, buildMessage().toString())
    }
}
