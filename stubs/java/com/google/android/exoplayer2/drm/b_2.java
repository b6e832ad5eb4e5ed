/* Stand-in for an ExoPlayer 2 DRM internal (the session manager and one pre-acquired session reference; ExoPlayer 2 is
 * not in the build, the app plays with media3): only the fields the app's merged code uses to release a reference once:
 * the manager's set of references (n), and per reference its session (u), event dispatcher (n) and released flag (v). */
package com.google.android.exoplayer2.drm;

import java.util.HashSet;
import java.util.Set;

public class b_2 {
    public final Set<Object> n = new HashSet<>();

    /** A DRM session: f releases it for an event dispatcher. */
    public interface Session {
        void f(Object eventDispatcher);
    }

    public static class e_2 {
        public final b_2 this$0;
        public Session u;
        public Object n;
        public boolean v;

        public e_2(b_2 manager) {
            this$0 = manager;
            manager.n.add(this);
        }
    }
}
