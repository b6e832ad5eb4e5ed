package app.sound2;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;

public final class RepeatSoundPlayer extends SoundPlayer {
    /**
     * Static, so the stream and the retry count are shared by all instances, and a new play stops
     * another player's stream.
     */
    public static int currentStreamId = 0;
    public static int retryCount = 0;

    public RepeatSoundPlayer(String name) {
        super(name);
    }

    // Stops the previous stream and retries up to twice when the sound is not ready yet.
    public final void playWithRetry(int soundId) {
        if(currentStreamId != 0) {
            this.soundPool.stop(currentStreamId);
        }

        currentStreamId = this.soundPool.play(soundId, this.volume, this.volume, 0, 0, 1.0F);
        // A stream id of 0 means the sound could not play yet, for example while it is still
        // loading. Each retry waits 200 ms on the calling thread's looper, and a success or the
        // last failed retry resets the count.
        if(currentStreamId == 0) {
            if(retryCount < 2) {
                ++retryCount;
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        RepeatSoundPlayer.this.playWithRetry(soundId);
                    }
                }, 200L);
            } else {
                retryCount = 0;
            }
        } else {
            retryCount = 0;
        }

    }

    /**
     * super runs setup with no audio manager, so the manager is attached only afterwards.
     */
    public RepeatSoundPlayer(SoundPool soundPool, Context context, String name, AudioManager audioManager) {
       super(soundPool, context, name);
       this.audioManager = audioManager;
    }

    public RepeatSoundPlayer(SoundPlayer player, Context context, SoundPool soundPool, AudioManager audioManager) {
        super(player, context, soundPool, audioManager);
    }

    @Override
    public final boolean equals(Object object) {
        // Equality is by identity only, unlike the base class comparison by name.
        return !(object instanceof RepeatSoundPlayer)?false:this == object;
    }


}
