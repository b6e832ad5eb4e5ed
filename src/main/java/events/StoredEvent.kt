package events

import transport.EventContext

/** An event kept in the store: its row id, where it goes and what it holds. */
interface StoredEvent {
    fun id(): Long
    fun context(): EventContext
    fun event(): EventRecord
}

/** A stored event as read back from the store. */
class SimpleStoredEvent(private val id: Long, private val context: EventContext, private val event: EventRecord) : StoredEvent {
    override fun id() = id
    override fun context() = context
    override fun event() = event
}

/** An event's name, payload and metadata (name to value). */
class EventRecord(@JvmField val name: String, @JvmField val payload: ByteArray, @JvmField val metadata: Map<String, String>) {
    fun toBuilder() = Builder(name, payload, LinkedHashMap(metadata))

    class Builder(private val name: String, private val payload: ByteArray, private val metadata: MutableMap<String, String>) {
        fun addMetadata(key: String, value: String): Builder {
            metadata[key] = value
            return this
        }

        fun build() = EventRecord(name, payload, metadata)
    }
}
