package session;

/** The session as the statistics see it: whether an activity of the app is in front. */
public final class SessionState {
    public boolean foreground;
}
