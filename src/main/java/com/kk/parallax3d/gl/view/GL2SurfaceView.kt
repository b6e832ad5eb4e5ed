/*
 * Sets up a GLSurfaceView for OpenGL ES 2 with an 8-bit RGBA config and no depth or stencil
 * buffer. The setters are final, so subclasses cannot change this setup.
 */
package com.kk.parallax3d.gl.view

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet

open class GL2SurfaceView(
    context: Context, attrs: AttributeSet?
) : GLSurfaceView(context, attrs) {

    final override fun setRenderer(renderer: Renderer?) {
        super.setRenderer(renderer)
    }

    init {
        super.setEGLContextClientVersion(2)
        super.setEGLConfigChooser(8, 8, 8, 8, 0, 0)
        // Keeps the EGL context across onPause, so textures and programs made in it survive a
        // pause.
        preserveEGLContextOnPause = true
    }

    final override fun setEGLConfigChooser(
        redSize: Int,
        greenSize: Int,
        blueSize: Int,
        alphaSize: Int,
        depthSize: Int,
        stencilSize: Int
    ) {
        super.setEGLConfigChooser(
            redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize
        )
    }

    final override fun setEGLContextClientVersion(version: Int) {
        super.setEGLContextClientVersion(version)
    }
}
