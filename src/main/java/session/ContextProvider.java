package session;

import android.content.Context;

/** Hands out the context the input statistics were started with. */
public final class ContextProvider {
    public Context get() {
        return ContextReference.instance.reference.get();
    }
}
