/*
 * Contract for reporters that expose an enabled flag and register sessions by ID.
 */
package app.session

interface SessionReporter {
    data class SessionDetails(val sessionId: String)

    val isEnabled: Boolean
    fun registerSession(sessionDetails: SessionDetails)
    enum class ReporterKind { CRASHLYTICS, PERFORMANCE, MATT_SAYS_HI }
}
