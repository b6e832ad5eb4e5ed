// Stand-in for ExoPlayer 2's Downloader (not served here), under its short name: d_2 is its
// progress listener, b(contentLength, bytesDownloaded, percentDownloaded).
package com.google.android.exoplayer2.offline;

public interface a_2 {
    interface d_2 {
        void b(long contentLength, long bytesDownloaded, float percentDownloaded);
    }
}
