/*
 * Wraps ScalableVideoView so that every playback and listener call checks the inherited
 * mediaPlayer field and is forwarded to the parent only while that field is non-null, with
 * isPlaying reporting false otherwise. The field is nulled in one place, when the texture surface
 * is destroyed, after the player is stopped and released.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.yqritc.scalablevideoview.ScalableVideoView;

// Player calls are skipped once the media player has been released.
public class VideoPlayer extends ScalableVideoView {
    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public VideoPlayer(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * Returns the inherited field as is, so callers get null once the surface has been destroyed.
     */
    public MediaPlayer getMediaPlayer() {
        return this.mediaPlayer;
    }

    @Override
    public final boolean isPlaying() {
        if (this.mediaPlayer != null) {
            return super.isPlaying();
        }
        return false;
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // Stop runs before release, and the field is nulled right after so the guarded methods
            // below no longer forward to the released player.
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        // Under the TextureView SurfaceTextureListener contract, returning false tells the view
        // not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public final void pause() {
        if (this.mediaPlayer != null) {
            super.pause();
        }
    }

    @Override
    public final void start() {
        if (this.mediaPlayer != null) {
            super.start();
        }
    }

    @Override
    public void setOnCompletionListener(@Nullable MediaPlayer.OnCompletionListener onCompletionListener) {
        // A listener passed while the player is null is dropped, not stored for a later player.
        if (this.mediaPlayer != null) {
            super.setOnCompletionListener(onCompletionListener);
        }
    }

    @Override
    public void setOnErrorListener(@Nullable MediaPlayer.OnErrorListener onErrorListener) {
        if (this.mediaPlayer != null) {
            super.setOnErrorListener(onErrorListener);
        }
    }

    @Override
    public void setOnInfoListener(@Nullable MediaPlayer.OnInfoListener onInfoListener) {
        if (this.mediaPlayer != null) {
            super.setOnInfoListener(onInfoListener);
        }
    }

    @Override
    public final void stop() {
        if (this.mediaPlayer != null) {
            super.stop();
        }
    }
}
