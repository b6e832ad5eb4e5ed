/*
 * Runs a live wallpaper. Each engine reads a Parallax saved as JSON in shared preferences and
 * renders it through a ParallaxSurfaceView that draws into the engine's surface. The view is
 * paused and resumed as the wallpaper's visibility changes. The non-preview engine also registers
 * in WallpaperState, so later onParallaxChanged calls swap in a new scene.
 */
package com.kk.parallax.wallpaper

import android.content.Context
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.kk.parallax3d.gl.view.ParallaxSurfaceView
import com.kk.parallax3d.model.Parallax

class ParallaxWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine {
        return WallpaperEngine()
    }

    private inner class WallpaperEngine : Engine(), WallpaperState.ParallaxListener {
        private var surfaceView: EngineSurfaceView? = null

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            val preferences = applicationContext
                .getSharedPreferences("parallax_wallpaper_setting", MODE_PRIVATE)
            val json = preferences.getString("parallax_image", null)
            // Missing or unparsable JSON gives null instead of an exception.
            val parallax = if (json != null) try {
                WallpaperState.gsonLazy.value.fromJson(json, Parallax::class.java)
            } catch (_: Exception) {
                null
            } else null
            // Without a scene no view is created, so every later surfaceView?. call does nothing.
            if (parallax == null) return
            surfaceView = EngineSurfaceView(this@ParallaxWallpaperService).apply {
                setParallax(parallax)
            }
            // Only the non-preview engine takes the shared listener slot, and onDestroy clears it
            // under the same test.
            if (!isPreview) {
                WallpaperState.listener = this
            }
        }

        override fun onDestroy() {
            surfaceView?.releaseResources()
            if (!isPreview) {
                WallpaperState.listener = null
            }
            super.onDestroy()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (visible) {
                surfaceView?.onResume()
            } else {
                surfaceView?.onPause()
            }
        }

        override fun onParallaxChanged(parallax: Parallax) {
            surfaceView?.apply {
                setParallax(parallax)
            }
        }

        inner class EngineSurfaceView(context: Context) : ParallaxSurfaceView(context, null) {
            override fun releaseResources() {
                super.releaseResources()
                // The view is never added to a window here, so detachment is called by hand to run
                // its teardown.
                onDetachedFromWindow()
            }

            // Renders into the wallpaper engine's surface instead of a view's own one.
            override fun getHolder(): SurfaceHolder {
                return surfaceHolder
            }
        }
    }
}
