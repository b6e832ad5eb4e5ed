/*
 * Draws a stack of bitmap layers in OpenGL ES 2.0 as textured quads, each shifted by its own tx/ty
 * offset to give a parallax effect. onSurfaceCreated builds the shader program, points both vertex
 * attributes into the shared interleaved VERTICES buffer and requests a texture reload.
 * onSurfaceChanged records the viewport size and the shift range on each axis. Each onDrawFrame
 * first rebuilds textureElements from bitmapElements when needsTextureReload is set. It then sets,
 * for every texture, an orthographic window moved by that element's offset and draws the same
 * quad. Both lists are locked with synchronized on the list object wherever they are read or
 * changed here.
 */
package app.parallax.gl

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import com.kk.parallax3d.model.BitmapElement
import com.kk.parallax3d.model.TextureElement
import app.gl.GlUtils
import glbuffer.FloatBufferHolder
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.max
import kotlin.math.min

class ParallaxRenderer: GLSurfaceView.Renderer {
    var viewWidth = 0
    var viewHeight = 0
    /**
     * Width divided by height, set in onSurfaceChanged; it is below 1 in portrait, and the draw
     * code picks its branch by comparing viewWidth with viewHeight.
     */
    var aspectRatio = 0f
    var scaleX = 0f
    var scaleY = 0f
    /**
     * These multiply an element's tx/ty before the clamp; while they hold their initial 0, every
     * offset is 0 and each layer is drawn centred.
     */
    var textureScaleX = 0f
    var textureScaleY = 0f
    var program = 0
    var a_Position = 0
    var u_TextureUnit = 0
    var a_TextureCoordinates = 0
    var u_PositionMatrix = 0
    var clearColor = floatArrayOf(0f, 0f, 0f)
    val vertexBuffer: FloatBufferHolder = FloatBufferHolder(VERTICES)
    val projectionMatrix = FloatArray(16)

    /**
     * Source bitmaps for the next reload; a draw holds the textureElements lock first and then
     * this one.
     */
    val bitmapElements: ArrayList<BitmapElement> = ArrayList<BitmapElement>()
    var textureElements: ArrayList<TextureElement> = ArrayList<TextureElement>()

    /**
     * GLES calls need a current context, so this belongs on the GL thread; it deletes every
     * texture name and then empties the list.
     */
    fun releaseTextures() {
        synchronized(textureElements) {
            val iterator: Iterator<TextureElement> =
                textureElements.iterator()
            while (iterator.hasNext()) {
                val texture = iterator.next()
                GLES20.glDeleteTextures(1, intArrayOf(texture.texture), 0)
            }
            textureElements.clear()
        }
    }

    /**
     * Set by onSurfaceCreated, since a new context needs its textures built again; onDrawFrame
     * clears it once the rebuild is done.
     */
    var needsTextureReload = false

    override fun onDrawFrame(unused: GL10) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        var bitmap: Bitmap
        if (needsTextureReload) {
            releaseTextures()
            synchronized(textureElements) {
                synchronized(bitmapElements) {
                    for (bitmapElement in bitmapElements) {
                        bitmap = bitmapElement.bitmap
                        // Recycled bitmaps are skipped, so textureElements can end up with fewer
                        // entries than bitmapElements.
                        if (!bitmap.isRecycled) {
                            val texture = GlUtils.createTexture(bitmap)
                            textureElements.add(
                                TextureElement(
                                    texture,
                                    bitmapElement.tx,
                                    bitmapElement.ty
                                )
                            )
                        }
                    }
                }
            }
            needsTextureReload = false
        }
        synchronized(textureElements) {
            for (textureElement in textureElements) {
                val texture = textureElement.texture
                // A texture name of 0 is never bound or drawn.
                if (texture != 0) {
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
                    GLES20.glUniform1i(u_TextureUnit, 0)
                    // x negates tx while y keeps the sign of ty, so the same offset moves the two
                    // axes in opposite senses.
                    val tx = textureElement.tx
                    val ty = textureElement.ty
                    // Element offset, clamped to [-1, 1] and scaled to the free margin of the quad
                    val x: Float = scaleX * max(
                        -1.0f,
                        min(-textureScaleX * tx, 1.0f)
                    )
                    val y: Float = scaleY * max(
                        -1.0f,
                        min(textureScaleY * ty, 1.0f)
                    )
                    var left: Float
                    var right: Float
                    var bottom: Float
                    var top: Float
                    // Portrait, traced for 1080x1920 (aspectRatio 0.5625) with x = y = 0: left =
                    // 1, right = 0.5625, bottom = -1, top = -0.5625. The window then spans x in
                    // [-0.5625, 0.5625] and y in [-1, 1], matching the screen's shape, while the
                    // quad reaches ±1.3. A nonzero x moves right and top together by x/2, keeping
                    // the width at 2 * aspectRatio.
                    if (viewWidth < viewHeight) {
                        left = 1 + y / 2
                        right = aspectRatio + x / 2
                        bottom = left - 2
                        top = x - right
                    } else {
                        // Landscape mirrors this with a horizontal half-extent of 1 and a vertical
                        // one of 1/aspectRatio; for 1920x1080 at zero offset the window is x in
                        // [-1, 1], y in [-0.5625, 0.5625].
                        right = 1 + x / 2
                        bottom = y / 2 - 1 / aspectRatio
                        left = 1 / aspectRatio + y / 2
                        top = right - 2
                    }
                    // Matrix.orthoM takes left, right, bottom, top, near, far, so the variable
                    // named top supplies the left edge and left supplies the top edge.
                    Matrix.orthoM(projectionMatrix, 0, top, right, bottom, left, -1.0f, 1.0f)
                    GLES20.glUniformMatrix4fv(u_PositionMatrix, 1, false, projectionMatrix, 0)
                    // Four vertices in strip order (lower-left, lower-right, upper-left,
                    // upper-right) form the quad's two triangles.
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
                }
            }
        }
        return
    }

    override fun onSurfaceChanged(unused: GL10, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        viewWidth = width
        viewHeight = height
        aspectRatio = width.toFloat() / height.toFloat()
        // Each scale lets the largest clamped shift bring the window edge to the quad edge. For
        // aspectRatio 0.5625, scaleX is 1.475, so x/2 reaches 0.7375, and 0.5625 + 0.7375 = 1.3 =
        // PARALLAX_FACTOR. The fixed 0.5999999 does the same on the axis whose half-extent is 1,
        // since 1 + 0.3 stays just under 1.3.
        if (width < height) {
            scaleX = 2.0f * (PARALLAX_FACTOR - aspectRatio) * 1.0f
            scaleY = 0.5999999f
        } else {
            scaleX = 0.5999999f
            scaleY = 2.0f * (PARALLAX_FACTOR - 1 / aspectRatio) * 1.0f
        }
    }

    override fun onSurfaceCreated(unused: GL10, config: EGLConfig) {
        // The clear alpha is 0, so uncovered pixels are fully transparent.
        GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], 0f)
        GLES20.glEnable(GLES20.GL_BLEND)
        // This blend expects source colour already multiplied by its alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        val vertexShaderSource = "attribute vec4 a_Position;" +
                "uniform mat4 u_PositionMatrix;" +
                "attribute vec2 a_TextureCoordinates;" +
                "varying vec2 v_TextureCoordinates;" +
                "void main() {" +
                "    gl_Position = u_PositionMatrix * a_Position;" +
                "    v_TextureCoordinates = a_TextureCoordinates;" +
                "}"
        // Fragments with alpha exactly 0 are discarded, so they leave nothing behind.
        val fragmentShaderSource = "precision mediump float;" +
                "uniform sampler2D u_TextureUnit;" +
                "varying vec2 v_TextureCoordinates;" +
                "void main() {" +
                "    gl_FragColor = texture2D(u_TextureUnit, v_TextureCoordinates);" +
                "    if(gl_FragColor.a == 0.0) {" +
                "        discard;" +
                "    }" +
                "}"
        program = GlUtils.createProgram(vertexShaderSource, fragmentShaderSource)
        GLES20.glUseProgram(program)
        a_Position = GLES20.glGetAttribLocation(program, "a_Position")
        u_PositionMatrix = GLES20.glGetUniformLocation(program, "u_PositionMatrix")
        u_TextureUnit = GLES20.glGetUniformLocation(program, "u_TextureUnit")
        a_TextureCoordinates = GLES20.glGetAttribLocation(program, "a_TextureCoordinates")
        // Each vertex is four floats (x, y, s, t), giving a 16-byte stride; position 0 feeds
        // a_Position and position 2 feeds the texture coordinates from the same buffer.
        vertexBuffer.buffer.position(0)
        GLES20.glVertexAttribPointer(
            a_Position,
            2,
            GLES20.GL_FLOAT,
            false,
            4 * 4,
            vertexBuffer.buffer
        )
        GLES20.glEnableVertexAttribArray(a_Position)
        vertexBuffer.buffer.position(2)
        GLES20.glVertexAttribPointer(
            a_TextureCoordinates,
            2,
            GLES20.GL_FLOAT,
            false,
            4 * 4,
            vertexBuffer.buffer
        )
        GLES20.glEnableVertexAttribArray(a_TextureCoordinates)
        // Textures from an earlier context are not valid in a new one, so the next frame rebuilds
        // them.
        needsTextureReload = true
    }

    companion object {
        /**
         * Half the quad's side length in clip units; it exceeds 1 so the layer has margin to slide
         * within the window.
         */
        private const val PARALLAX_FACTOR: Float = 1.3f

        /**
         * t is 1 at the lower edge and 0 at the upper edge, so the first bitmap row lands at the
         * top.
         */
        @JvmField
        val VERTICES =
            floatArrayOf(
                -PARALLAX_FACTOR, -PARALLAX_FACTOR, 0.0f, 1.0f,
                PARALLAX_FACTOR, -PARALLAX_FACTOR, 1.0f, 1.0f,
                -PARALLAX_FACTOR, PARALLAX_FACTOR, 0.0f, 0.0f,
                PARALLAX_FACTOR, PARALLAX_FACTOR, 1.0f, 0.0f
            )
    }
}
