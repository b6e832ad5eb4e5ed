/*
 * Plays a video chosen in shared preferences as a live wallpaper. Each engine builds a
 * VideoRenderer, a GLSurfaceView that draws into the engine's surface, and an ExoPlayer feeding
 * the renderer, in that order. Surface size changes update the viewport, and visibility toggles
 * playback and GL rendering. Surface destruction releases the player on its own looper and
 * detaches the GL view. A non-preview engine is registered in EngineHolder, so setVideoUri can
 * switch the video later.
 */
package com.tallatro.videowallpaper

import android.content.Context
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Handler
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import video.EngineHolder
import video.VideoRenderer
import video.VideoUriReceiver

class VideoWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine {
        return VideoWallpaperEngine(this)
    }

    inner class VideoWallpaperEngine(private val context: Context) : Engine(), VideoUriReceiver {

        private var renderer: VideoRenderer? = null
        private var glView: EngineGLSurfaceView? = null
        private var player: ExoPlayer? = null

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            onSurfaceCreated(surfaceHolder)

            val pref = context.getSharedPreferences("video_wallpaper_setting", Context.MODE_PRIVATE)
            val videoUri: Uri? = pref?.getString("video_path", null)?.toUri()

            // With no saved path nothing is created, and the null-safe calls in the other
            // callbacks then do nothing.
            if (videoUri == null) {
                return
            }

            val r = VideoRenderer(context)
            renderer = r
            // The version is set before setRenderer, as GLSurfaceView requires, and the overridden
            // getHolder makes it draw into the wallpaper's surface.
            glView = EngineGLSurfaceView(context).apply {
                setEGLContextClientVersion(2)
                preserveEGLContextOnPause = true
                setRenderer(r)
                renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
            }

            player = ExoPlayer.Builder(this@VideoWallpaperService).build().apply {
                r.setPlayer(this)
            }

            loadVideo(videoUri)

            // Only the real wallpaper registers, so a preview engine does not take its place in
            // EngineHolder.
            if (!isPreview) {
                EngineHolder.engine = this
            }
        }

        private fun loadVideo(uri: Uri) {
            // Does nothing while the player is null; prepare() only loads, and playback is turned
            // on by onVisibilityChanged.
            player?.apply {
                setMediaItem(MediaItem.Builder().setUri(uri).build())
                prepare()
            }
        }

        override fun onDestroy() {
            if (!isPreview) {
                // Only the holder entry is cleared here; the player and GL view are released in
                // onSurfaceDestroyed.
                EngineHolder.engine = null
            }
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            renderer?.run {
                // The viewport is updated only when the size actually changes.
                if (viewWidth != width || viewHeight != height) {
                    viewWidth = width
                    viewHeight = height
                    updateViewport()
                }
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            player?.apply {
                val looper = applicationLooper
                val handler = Handler(looper)
                // Release the player on its own looper thread
                handler.post {
                    release()
                    this@VideoWallpaperEngine.player = null
                }
            }
            // Unlike the player release, this runs right away on the calling thread.
            glView?.release()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            renderer?.run {
                val looperThread = player?.applicationLooper?.thread
                val currentThread = Thread.currentThread()
                // ExoPlayer is meant to be used from its application thread, so play state changes
                // only when on that thread, while the GL view is paused or resumed either way.
                val sameThread = looperThread == currentThread
                if (visible) {
                    if (sameThread) player?.setPlayWhenReady(true)
                    glView?.onResume()
                } else {
                    if (sameThread) player?.setPlayWhenReady(false)
                    glView?.onPause()
                }
            }
        }

        override fun setVideoUri(videoUri: Uri) {
            loadVideo(videoUri)
        }

        inner class EngineGLSurfaceView(context: Context) : GLSurfaceView(context) {
            override fun getHolder(): SurfaceHolder {
                return surfaceHolder
            }

            fun release() {
                // GLSurfaceView stops its render thread in onDetachedFromWindow, and this view is
                // never attached to a window, so it is called directly.
                onDetachedFromWindow()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
