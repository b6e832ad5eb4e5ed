/*
 * Draws a stack of image layers with OpenGL ES 2.0 as full-screen quads that shift with device
 * tilt to give a parallax effect. RotationAsker pushes tilt into offset through its callback. Each
 * frame, non-static layers get a translated MVP matrix. Layers with a mask also get a per-pixel
 * displacement in the fragment shader, weighted by the mask's green channel. Bitmaps in
 * bitmapCache and maskBitmaps become GL textures only inside onDrawFrame: setting texturesDirty
 * makes the next frame delete and rebuild every texture.
 */
package parallax.render

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import app.gl.GlUtils
import com.zalrara.parallax.image.feature.parallax.model.Power
import com.zalrara.parallax.image.feature.parallax.model.Resolution
import parallax.ParallaxModel
import rotation.RotationAsker
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

internal class ParallaxRenderer(context: Context, var rotationAsker: RotationAsker) : ParallaxModel(),
    GLSurfaceView.Renderer {
    /**
     * Other code sets this to request a rebuild; it is consumed only in onDrawFrame, where GL
     * calls have a current context.
     */
    var texturesDirty = false
    private var program = 0
    private var positionHandle = 0
    private var inputTextureHandle = 0
    private var textureCoordHandle = 0
    private var matrixHandle = 0
    private var maskTextureHandle = 0
    private var gyroHandle = 0
    /**
     * Filled in onSurfaceChanged; it stays 0×0 until the surface has a size.
     */
    private val resolution = Resolution(0, 0)

    /**
     * GL reads this memory directly, so the buffer must be direct and in native order. put leaves
     * the position at the end, which is why onSurfaceCreated rewinds it.
     */
    private val vertexBuffer = ByteBuffer.allocateDirect(VERTEX_COORDS.size * 4)
        .order(ByteOrder.nativeOrder()).asFloatBuffer()
        .put(VERTEX_COORDS)
    private val textureBuffer = ByteBuffer.allocateDirect(TEXTURE_COORDS.size * 4)
        .order(ByteOrder.nativeOrder()).asFloatBuffer()
        .put(TEXTURE_COORDS)
    var backgroundColor = floatArrayOf(0f, 0f, 0f)

    private val modelMatrix = FloatArray(16)
    private val viewMatrix = FloatArray(16)
    private val projectionMatrix = FloatArray(16)
    private val mvpMatrix = FloatArray(16)
    /**
     * Scratch space for computeLayerMatrix, which returns this same array, so each result is valid
     * only until the next call.
     */
    private val tempMatrix = FloatArray(16)

    /**
     * Keyed by layer index, like bitmapCache; createTextures copies both into the texture maps
     * under the same keys, which onDrawFrame looks up by layer.index.
     */
    val maskBitmaps = HashMap<Int, Bitmap>()
    private val layerTextures = HashMap<Int, Int>()
    private val maskTextures = HashMap<Int, Int>()

    init {
        rotationAsker.orientation = context.resources.configuration.orientation
        // offset is replaced by whatever RotationAsker delivers and read again on every frame.
        rotationAsker.offsetCallback = { offset = it }
    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        GLES20.glClearColor(backgroundColor[0], backgroundColor[1], backgroundColor[2], 0f)
        GLES20.glEnable(GLES20.GL_DEPTH_TEST)
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)

        val vertexShader = "attribute vec4 position;uniform mat4 locationMatrix;attribute vec2 inputTextureCoordinate;varying vec2 textureCoordinate;void main() {    gl_Position = locationMatrix * position;    textureCoordinate = inputTextureCoordinate;}"
            .let { GlUtils.loadShader(it, GLES20.GL_VERTEX_SHADER) }
        val fragmentShader = "precision mediump float;uniform sampler2D inputImageTexture;varying vec2 textureCoordinate;uniform sampler2D maskTexture;uniform vec2 gyro;void main() {    vec4 mapColor = texture2D(maskTexture, textureCoordinate);    vec2 displacement = vec2(gyro * mapColor.g);    gl_FragColor = texture2D(inputImageTexture, textureCoordinate + displacement);    if(gl_FragColor.a == 0.0) {        discard;    }}"
            .let { GlUtils.loadShader(it, GLES20.GL_FRAGMENT_SHADER) }
        // program stays 0 if either shader or the link fails; the handle lookups below then yield
        // -1.
        program = if (vertexShader != 0 && fragmentShader != 0) {
            val link = IntArray(1)
            val createdProgram = GLES20.glCreateProgram()
            GLES20.glAttachShader(createdProgram, vertexShader)
            GLES20.glAttachShader(createdProgram, fragmentShader)
            GLES20.glLinkProgram(createdProgram)
            GLES20.glGetProgramiv(createdProgram, GLES20.GL_LINK_STATUS, link, 0)
            // Shaders are flagged for deletion only after a successful link; the program they are
            // attached to keeps them alive.
            if (link[0] > 0) {
                GLES20.glDeleteShader(vertexShader)
                GLES20.glDeleteShader(fragmentShader)
                createdProgram
            } else 0
        } else {
            0
        }

        positionHandle = GLES20.glGetAttribLocation(program, "position")
        inputTextureHandle = GLES20.glGetUniformLocation(program, "inputImageTexture")
        textureCoordHandle = GLES20.glGetAttribLocation(program, "inputTextureCoordinate")
        matrixHandle = GLES20.glGetUniformLocation(program, "locationMatrix")
        maskTextureHandle = GLES20.glGetUniformLocation(program, "maskTexture")
        gyroHandle = GLES20.glGetUniformLocation(program, "gyro")
        GLES20.glUseProgram(program)

        vertexBuffer.position(0)
        // Two floats per vertex, tightly packed (stride 0).
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer)
        GLES20.glEnableVertexAttribArray(positionHandle)
        textureBuffer.position(0)
        GLES20.glVertexAttribPointer(textureCoordHandle, 2, GLES20.GL_FLOAT, false, 0, textureBuffer)
        GLES20.glEnableVertexAttribArray(textureCoordHandle)
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        resolution[width] = height
        GLES20.glViewport(0, 0, width, height)
        // With a 1080×1920 surface (max 1920, min 1080): maxLayerSize = 2457.6 and ratio ≈ 0.44,
        // so origin = (0.44, 0.44).
        val maxLayerSize = resolution.max * 1.28f
        val ratio = resolution.min / maxLayerSize
        origin[ratio] = ratio
        // maxPower = 14745.6 gives center ≈ (0.073, 0.130). At z = 0, six times the near-plane
        // distance from the eye, the visible half-extents are ≈ (0.44, 0.78) against the quad's
        // ±1, so the layer overflows the screen.
        val maxPower = maxLayerSize * 6f
        center[resolution.width / maxPower] = resolution.height / maxPower
        Matrix.frustumM(
            projectionMatrix, 0,
            -center.x, center.x, -center.y, center.y,
            1f, 6f
        )
        Matrix.setLookAtM(
            viewMatrix, 0,
            0f, 0f, 6f,
            0f, 0f, 0f,
            0f, 1f, 0f
        )
        // mvpMatrix = projection × view; static layers use it unchanged.
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0)
    }

    override fun onDrawFrame(gl: GL10) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        gl.glClearColor(backgroundColor[0], backgroundColor[1], backgroundColor[2], 0f)
        rotationAsker.frameCallback?.invoke()
        // Deleting before creating ensures texture ids of layers that no longer have a bitmap
        // don't linger.
        if (texturesDirty) {
            deleteTextures()
            createTextures()
            texturesDirty = false
        }
        for (layer in layers) {
            synchronized(layerTextures) {
                val layerTexture = layerTextures[layer.index]
                if (layerTexture != null) {
                    // computeLayerMatrix returns the shared tempMatrix, which glUniformMatrix4fv
                    // below consumes before the next layer overwrites it.
                    val matrix = if (layer.static) mvpMatrix else computeLayerMatrix(mvpMatrix, offset, layer.power)
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, layerTexture)
                    GLES20.glUniform1i(inputTextureHandle, 0)
                    // Nested inside the layerTextures lock; no other method takes these two locks
                    // in the reverse order.
                    synchronized(maskTextures) {
                        val maskTexture = maskTextures[layer.index]
                        val layerMask = layer.mask
                        if (maskTexture != null && layerMask != null) {
                            GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
                            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTexture)
                            GLES20.glUniform1i(maskTextureHandle, 1)
                            // The shader moves each sample by gyro times the mask's green value,
                            // so green 0 stays put. For example, origin.x 0.44, offset[0] 1 and
                            // power.x 0.2 give 0.56 × 1 × 0.2 × 0.5 = 0.056 in texture units.
                            GLES20.glUniform2fv(
                                gyroHandle, 1, FloatBuffer.wrap(
                                    floatArrayOf(
                                        (1f - origin.x) * offset[0] * layerMask.power.x * 0.5f,
                                        (1f - origin.y) * offset[1] * layerMask.power.y * 0.5f
                                    )
                                )
                            )
                        }
                    }
                    GLES20.glUniformMatrix4fv(matrixHandle, 1, false, matrix, 0)
                    // Four vertices as a strip (bottom-left, bottom-right, top-left, top-right)
                    // form two triangles covering the quad.
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
                }
            }
        }
    }

    /**
     * Translates by half the power-scaled offset, shrunk by the overflow margin 1 - origin. With
     * power.x 0.2, origin.x 0.44 and offset[0] 1, x = 0.056. y negates offset[1], whereas the mask
     * displacement in onDrawFrame does not.
     */
    fun computeLayerMatrix(baseMatrix: FloatArray, offset: FloatArray, power: Power): FloatArray {
        Matrix.setIdentityM(modelMatrix, 0)
        val x = power.x * ((1f - origin.x) * offset[0]) * 0.5f
        val y = power.y * ((1f - origin.y) * -offset[1]) * 0.5f
        Matrix.translateM(modelMatrix, 0, x, y, 0f)
        Matrix.multiplyMM(tempMatrix, 0, baseMatrix, 0, modelMatrix, 0)
        return tempMatrix
    }

    /**
     * Both maps are cleared after recycling, so createTextures finds nothing to upload; existing
     * GL textures remain until deleteTextures runs.
     */
    fun recycleBitmaps() {
        synchronized(bitmapCache) {
            for (bitmap in bitmapCache.values) {
                bitmap.recycle()
            }
            bitmapCache.clear()
        }
        synchronized(maskBitmaps) {
            for (bitmap in maskBitmaps.values) {
                bitmap.recycle()
            }
            maskBitmaps.clear()
        }
    }

    /**
     * Needs a current GL context, which is why onDrawFrame reaches it through texturesDirty.
     */
    fun deleteTextures() {
        synchronized(layerTextures) {
            for (entry in layerTextures) {
                GLES20.glDeleteTextures(1, intArrayOf(entry.value), 0)
            }
            layerTextures.clear()
        }
        synchronized(maskTextures) {
            for (entry in maskTextures) {
                GLES20.glDeleteTextures(1, intArrayOf(entry.value), 0)
            }
            maskTextures.clear()
        }
    }

    /**
     * Entries with an existing key are overwritten without deleting the old texture, hence
     * deleteTextures runs first. A recycled bitmap gets no texture, and onDrawFrame then skips
     * that layer.
     */
    fun createTextures() {
        synchronized(layerTextures) {
            synchronized(bitmapCache) {
                for ((key, value) in bitmapCache) {
                    if (!value.isRecycled) layerTextures[key] = GlUtils.createTexture(value)
                }
            }
        }
        synchronized(maskTextures) {
            synchronized(maskBitmaps) {
                for ((key, value) in maskBitmaps) {
                    if (!value.isRecycled) maskTextures[key] = GlUtils.createTexture(value)
                }
            }
        }
    }

    companion object {
        private val VERTEX_COORDS =
            floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)
        /**
         * Each pair matches the vertex at the same position; v is 1 at the bottom vertices, so
         * texture row v = 0 lands on the quad's top edge.
         */
        private val TEXTURE_COORDS =
            floatArrayOf(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f)
    }
}
