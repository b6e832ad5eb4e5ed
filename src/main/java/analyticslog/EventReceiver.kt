package analyticslog

import android.os.Bundle
import connectors.Connector
import events.EventListener
import org.json.JSONObject

/** Turns the analytics events it receives into breadcrumb lines for the registered listener. */
class EventReceiver : events.EventReceiver, Connector {
    private var listener: EventListener? = null

    fun register(handler: EventListener) {
        listener = handler
    }

    override fun addListener(listener: EventListener) = register(listener)

    override fun onEvent(name: String, params: Bundle) {
        val handler = listener ?: return
        val values = JSONObject()
        for (key in params.keySet()) {
            values.put(key, params.get(key))
        }
        handler.onEvent("\$A\$:" + JSONObject().put("name", name).put("parameters", values))
    }
}
