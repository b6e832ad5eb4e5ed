package session

import java.util.UUID

/**
 * The app's current session: MainActivity begins one when it starts, and app events logged during
 * it carry its id.
 */
class SessionTracker private constructor() {

    @Volatile
    var sessionId: UUID? = null
        private set

    fun begin() {
        sessionId = UUID.randomUUID()
    }

    companion object {
        private val instance = SessionTracker()

        @JvmStatic
        fun get(): SessionTracker = instance

        /** The current session's id, or null before the first session begins. */
        @JvmStatic
        fun currentSession(): UUID? = instance.sessionId
    }
}
