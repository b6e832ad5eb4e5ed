package events

import android.os.Bundle

/** Receives the analytics events that the measurement connector echoes back. */
interface EventReceiver {
    fun onEvent(name: String, params: Bundle)
}
