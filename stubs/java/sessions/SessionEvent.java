// Stand-in for a session event of the sessions SDK (Firebase Sessions internals, not served here), under the name the
// merged callbacks use: the event's type, its session's id and when it happened.
package sessions;

public final class SessionEvent {
    public final String eventType;
    public final String sessionId;
    public final long timestampUs;

    public SessionEvent(String eventType, String sessionId, long timestampUs) {
        this.eventType = eventType;
        this.sessionId = sessionId;
        this.timestampUs = timestampUs;
    }
}
