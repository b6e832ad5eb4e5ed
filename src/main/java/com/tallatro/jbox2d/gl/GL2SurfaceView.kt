/*
 * Sets up a GLSurfaceView for OpenGL ES 2 with an 8-bit RGBA surface, no depth or stencil buffer,
 * and an EGL context that is kept while paused. The three setters are overridden only to mark them
 * final, so subclasses such as GLGravityView still call them, but cannot change how the context
 * and config are chosen before their own setRenderer call.
 */
package com.tallatro.jbox2d.gl

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet

open class GL2SurfaceView(context: Context, set: AttributeSet?) : GLSurfaceView(context, set) {

    init {
        // Use OpenGL ES 2
        setEGLContextClientVersion(2)

        // 8-bit RGBA, no depth or stencil buffer
        setEGLConfigChooser(8, 8, 8, 8, 0, 0)

        // Keep the EGL context while paused
        setPreserveEGLContextOnPause(true)
    }

    /**
     * Being final, these calls from init cannot run subclass code, which would otherwise execute
     * before the subclass's own fields are initialised.
     */
    final override fun setEGLContextClientVersion(version: Int) {
        super.setEGLContextClientVersion(version)
    }

    final override fun setEGLConfigChooser(
        redSize: Int,
        greenSize: Int,
        blueSize: Int,
        alphaSize: Int,
        depthSize: Int,
        stencilSize: Int,
    ) {
        super.setEGLConfigChooser(
            redSize,
            greenSize,
            blueSize,
            alphaSize,
            depthSize,
            stencilSize
        )
    }

    final override fun setRenderer(renderer: Renderer) {
        super.setRenderer(renderer)
    }
}
