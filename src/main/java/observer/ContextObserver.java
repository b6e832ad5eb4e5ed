package observer;

import android.content.Context;
import android.os.Handler;

import session.SessionRegistry;
import session.SessionState;

/** Follows the session for the input statistics, on the handler's thread. */
public final class ContextObserver {
    public final Handler handler;
    public final Context context;
    public final SessionState state;
    public final SessionRegistry registry;

    public ContextObserver(Handler handler, Context context, SessionState state, SessionRegistry registry) {
        this.handler = handler;
        this.context = context;
        this.state = state;
        this.registry = registry;
    }
}
