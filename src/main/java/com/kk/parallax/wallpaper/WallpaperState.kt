/*
 * Shares one scene-change listener and a lazily built Gson between the wallpaper engine and its
 * callers.
 */
package com.kk.parallax.wallpaper

import com.google.gson.GsonBuilder
import com.kk.parallax3d.model.Parallax

class WallpaperState {

    interface ParallaxListener {
        fun onParallaxChanged(parallax: Parallax)
    }

    companion object {
        var listener: ParallaxListener? = null
        val gsonLazy = lazy { GsonBuilder().create() }
    }

}
