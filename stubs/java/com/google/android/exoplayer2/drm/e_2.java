/* Stand-in for an ExoPlayer 2 DRM internal (ExoPlayer 2 is not in the build, the app plays with media3): a_2 is the
 * event dispatcher of a DRM session; b() tells its listeners that the session's keys were loaded. */
package com.google.android.exoplayer2.drm;

import java.util.concurrent.CopyOnWriteArrayList;

public final class e_2 {
    public static class a_2 {
        public final CopyOnWriteArrayList<Runnable> keysLoadedListeners = new CopyOnWriteArrayList<>();

        public void b() {
            for (Runnable listener : keysLoadedListeners) {
                listener.run();
            }
        }
    }

    private e_2() {
    }
}
