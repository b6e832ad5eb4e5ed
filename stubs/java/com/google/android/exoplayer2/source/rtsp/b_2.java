// Stand-in for an internal of ExoPlayer's RTSP module (not served here), under the short name the
// merged callbacks use: a_2 is a callback type they implement; none of its members is called.
package com.google.android.exoplayer2.source.rtsp;

public interface b_2 {
    interface a_2 {
    }
}
