package analyticslog

import android.os.Bundle
import events.EventLogger
import measurement.MeasurementConnector

/** Logs crash-report events to analytics under the crash reporter's origin "clx". */
class OriginLogger(private val connection: MeasurementConnector) : EventLogger {
    override fun logEvent(params: Bundle) {
        connection.logEvent("clx", params.getString("name") ?: "_ae", params)
    }
}
