/* Stand-in for ExoPlayer 2's DASH media source (not in the build; the app plays with media3): only the member the
 * app's merged code calls, which rebuilds the source's timeline from its manifest. */
package com.google.android.exoplayer2.source.dash;

public class DashMediaSource {
    private int timelineUpdates;

    public void C(boolean scheduleRefresh) {
        timelineUpdates++;
    }
}
