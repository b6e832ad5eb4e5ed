package connectors

import events.EventListener

/** The connector before analytics is available: it keeps no listener (the hub queues them meanwhile). */
class DefaultConnector : Connector {
    override fun addListener(listener: EventListener) {}
}
