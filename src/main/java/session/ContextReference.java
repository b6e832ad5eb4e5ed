package session;

import android.content.Context;

import java.lang.ref.WeakReference;

/** The context the input statistics were started with, held weakly. */
public final class ContextReference {
    public static final ContextReference instance = new ContextReference();

    public WeakReference<Context> reference = new WeakReference<>(null);
}
