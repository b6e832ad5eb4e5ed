package transport

import priority.EventPriority

/** Where a stored event goes: its backend, at one priority. */
class EventContext(@JvmField val backendName: String, private val priority: EventPriority) {
    fun priority(): EventPriority = priority

    fun withPriority(priority: EventPriority): EventContext = EventContext(backendName, priority)
}
