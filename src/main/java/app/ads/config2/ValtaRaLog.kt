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
}
