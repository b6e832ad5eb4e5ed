/*
 * Connects the parallax surface view to the component lifecycle. setData only stores the model;
 * start applies it and resumes rendering, so nothing is drawn until start runs after setData.
 */
package com.kk.wallpaper.pack.view

import android.content.Context
import android.util.AttributeSet
import com.kk.parallax3d.gl.view.ParallaxSurfaceView
import com.kk.parallax3d.model.Parallax
import lifecycle.ComponentLifecycle

class ParallaxBackgroundView(context: Context, attrs: AttributeSet?) :
    ParallaxSurfaceView(context, attrs), ComponentLifecycle<Parallax> {

    private var parallax: Parallax? = null

    override fun setData(data: Parallax?) {
        parallax = data
    }

    override fun start() {
        // With no stored model, start does nothing, not even resume.
        parallax?.let {
            setParallax(it)
            onResume()
        }
    }

    override fun stop() {
        onPause()
    }

    override fun release() {
        parallax = null
        releaseResources()
    }
}
