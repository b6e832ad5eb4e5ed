package events

import android.os.Bundle

/** Logs an analytics event; the bundle holds its "name" and parameters. */
interface EventLogger {
    fun logEvent(params: Bundle)
}
