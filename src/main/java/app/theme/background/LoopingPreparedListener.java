/*
 * Once a MediaPlayer finishes preparing, switches it to looping and starts it, so playback
 * repeats.
 */
package app.theme.background;

import android.media.MediaPlayer;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }
}
