package connectors

import events.EventListener

/** Where crash-report breadcrumb listeners are registered (analytics events reach them once connected). */
interface Connector {
    fun addListener(listener: EventListener)
}
