// Stand-in for com.yqritc.scalablevideoview.ScalableVideoView (a TextureView that plays a video with a MediaPlayer
// and scales it to the view; not served by the registry). Only the members the app's VideoPlayer uses: the player
// field n, setDataSource, setScalableType, the listener setters, and the short-named controls b (is playing),
// c (pause), d (stop) and g (start). Playback starts once the data source is set and the surface is there.
package com.yqritc.scalablevideoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

import video.VideoScaleType;

public class ScalableVideoView extends TextureView implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnVideoSizeChangedListener {

    protected MediaPlayer n;
    private VideoScaleType scaleType = VideoScaleType.NONE;

    public ScalableVideoView(Context context) {
        this(context, null);
    }

    public ScalableVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalableVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSurfaceTextureListener(this);
    }

    private MediaPlayer player() {
        if (n == null) {
            n = new MediaPlayer();
            n.setOnVideoSizeChangedListener(this);
            SurfaceTexture texture = getSurfaceTexture();
            if (texture != null) {
                n.setSurface(new Surface(texture));
            }
        }
        return n;
    }

    public void setDataSource(Context context, Uri uri) throws IOException {
        MediaPlayer player = player();
        player.reset();
        player.setDataSource(context, uri);
        player.setLooping(true);
        player.setOnPreparedListener(MediaPlayer::start);
        player.prepareAsync();
    }

    public void setScalableType(VideoScaleType type) {
        scaleType = type;
        applyScale();
    }

    private void applyScale() {
        if (n == null || getWidth() == 0 || getHeight() == 0 || n.getVideoWidth() == 0 || n.getVideoHeight() == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        if (scaleType == VideoScaleType.CENTER_CROP) {
            float sx = getWidth() / (float) n.getVideoWidth();
            float sy = getHeight() / (float) n.getVideoHeight();
            float scale = Math.max(sx, sy);
            matrix.setScale(scale / sx, scale / sy, getWidth() / 2f, getHeight() / 2f);
        }
        setTransform(matrix);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        player().setOnCompletionListener(listener);
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        player().setOnErrorListener(listener);
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        player().setOnInfoListener(listener);
    }

    /** Whether the video is playing. */
    public boolean b() {
        return n.isPlaying();
    }

    /** Pauses. */
    public void c() {
        n.pause();
    }

    /** Stops. */
    public void d() {
        n.stop();
    }

    /** Starts or resumes. */
    public void g() {
        n.start();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (n != null) {
            n.setSurface(new Surface(surface));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        applyScale();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        applyScale();
    }
}
