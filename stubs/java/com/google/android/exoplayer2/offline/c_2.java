// Stand-in for ExoPlayer 2's progressive downloader (not served here), under its short name: e is
// the progress listener of the download under way (an a_2.d_2), or null.
package com.google.android.exoplayer2.offline;

public class c_2 {
    public Object e;
}
