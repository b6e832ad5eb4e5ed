// Stand-in for the media player's audio sink (media3 DefaultAudioSink's shared release state, private there):
// the lock, the count of audio tracks being released and the executor that releases them.
package audio;

import java.util.concurrent.ExecutorService;

public final class AudioOutput {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    private AudioOutput() {
    }
}
