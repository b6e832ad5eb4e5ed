package session;

import app.feature.WordConfig;
import observer.ContextObserver;

/** What the input statistics share: their settings, the context provider and the observer. */
public final class SessionRegistry {
    private static final SessionRegistry INSTANCE = new SessionRegistry();

    public final WordConfig settings = WordConfig.instance;
    public final ContextProvider provider = new ContextProvider();
    public ContextObserver observer;

    public static SessionRegistry getInstance() {
        return INSTANCE;
    }
}
