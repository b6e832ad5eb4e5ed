package measurement

import android.os.Bundle

/** The analytics measurement service as crash reporting sees it. */
interface MeasurementConnector {
    /** Returns a registration handle, or null when a listener of [origin] is already registered. */
    fun registerListener(origin: String, listener: MessageListener): Any?

    fun logEvent(origin: String, name: String, params: Bundle)

    fun interface MessageListener {
        fun onMessage(id: Int, extras: Bundle?)
    }
}
