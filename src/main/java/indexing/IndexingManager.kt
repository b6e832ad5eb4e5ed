package indexing

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * App indexing of the SDK's event setup (the view indexer of codeless events): whether the server
 * enabled it for this device session, the session's id, and the indexer it schedules.
 */
object IndexingManager {
    @JvmField val isAppIndexingEnabled = AtomicBoolean(false)
    @JvmField var deviceSessionId: String? = null
    @JvmField var isCheckingSession = false
    @JvmField var viewIndexer: ViewIndexer? = null

    /** The id of this device session, made on first use. */
    @JvmStatic
    fun obtainDeviceSessionId(): String = deviceSessionId ?: UUID.randomUUID().toString().also { deviceSessionId = it }

    /** Indexes the views on screen once scheduled. */
    fun interface ViewIndexer {
        fun schedule()
    }
}
