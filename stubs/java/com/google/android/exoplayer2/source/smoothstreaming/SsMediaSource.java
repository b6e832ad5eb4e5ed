// Stand-in for ExoPlayer 2's SmoothStreaming media source (not served here). y() starts loading
// the manifest again (the source's refresh); with no streaming server here it only counts the
// loads asked for.
package com.google.android.exoplayer2.source.smoothstreaming;

public class SsMediaSource {
    public int manifestLoads;

    public void y() {
        manifestLoads++;
    }
}
