/*
 * Draws a background bitmap and a list of bitmap sprites with OpenGL ES 2.0, placing each sprite
 * from the transform a subclass supplies through getBodyTransform. Texture uploads are deferred to
 * the GL thread: setting backgroundBitmap or texturesDirty marks work that the next onDrawFrame
 * performs. onSurfaceChanged stores the view size and builds an orthographic projection, and each
 * quad's model matrix is combined with it into mvpMatrix. The elements list is only iterated here
 * while synchronized on it.
 */
package app.wallpaper.physics

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import app.gl.GlUtils
import app.mesh.Quad
import app.shader.ShaderProgram
import app.transform.Transform2D
import com.tallatro.jbox2d.model.BitmapElement
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

open class TextureRenderer : GLSurfaceView.Renderer {

    var backgroundProgram: ShaderProgram? = null
    var elementProgram: ShaderProgram? = null

    var backgroundBitmap: Bitmap? = null
        set(value) {
            field = value
            backgroundDirty = true
        }
    private var backgroundAspect = 0f
    var backgroundTexture = 0
    var backgroundDirty = false

    /**
     * Callers set this when elements need textures; the next frame calls loadTextureIfNeeded on
     * every element and then clears it.
     */
    var texturesDirty = false

    protected var viewWidth = 0
    protected var viewHeight = 0
    private var aspectRatio = 0f

    var clearColor = floatArrayOf(0f, 0f, 0f) // 黑色背景

    private val projectionMatrix = FloatArray(16)
    private val modelMatrix = FloatArray(16)
    private val mvpMatrix = FloatArray(16)

    private var backgroundQuad = Quad()
    private var elementQuad = Quad()

    // 可绘制的元素列表
    val elements = ArrayList<BitmapElement>()

    // body转化为纹理本地坐标系
    protected open fun getBodyTransform(element: BitmapElement): Transform2D = throw NullPointerException()

    /**
     * Builds model = translate * rotate * scale, so the quad is scaled first, then rotated by
     * angle degrees about z, then moved; the result is premultiplied by the projection into
     * mvpMatrix.
     */
    private fun updateMatrices(
        x: Float,
        y: Float,
        angle: Float,
        scaleX: Float,
        scaleY: Float
    ) {
        // 创建模型矩阵
        Matrix.setIdentityM(modelMatrix, 0)
        Matrix.translateM(modelMatrix, 0, x, y, 0f)
        Matrix.rotateM(modelMatrix, 0, angle, 0f, 0f, 1f)
        Matrix.scaleM(modelMatrix, 0, scaleX, scaleY, 1f)

        // 计算最终MVP矩阵
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, modelMatrix, 0)
    }

    override fun onDrawFrame(unused: GL10) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

        // 绘制背景
        if (backgroundDirty) {
            val bitmap = backgroundBitmap
            // A null bitmap leaves aspect 0 and texture 0, and texture 0 skips background drawing
            // below.
            backgroundAspect = bitmap?.let {
                it.width / it.height.toFloat()
            } ?: 0f
            backgroundTexture = bitmap?.let {
                GlUtils.loadTexture(it)
            } ?: 0
            backgroundDirty = false
        }

        synchronized(elements) {
            if (texturesDirty) {
                elements.forEach { it.loadTextureIfNeeded() }
                texturesDirty = false
            }
        }

        if (backgroundTexture != 0) {
            // The background is stretched horizontally by the bitmap aspect; for example, a 1080 x
            // 2160 image gives 0.5.
            updateMatrices(
                x = 0f,
                y = 0f,
                angle = 0f,
                scaleX = backgroundAspect,
                scaleY = 1f
            )

            backgroundProgram?.let {
                GLES20.glUseProgram(it.programId)
                it.setUniforms(mvpMatrix, backgroundTexture)
                backgroundQuad.draw(it)
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 6)
            }
        }

        // 绘制所有元素
        synchronized(elements) {
            elements.forEach { element ->
                // 获取纹理
                val texture = element.texture
                val aspect = element.aspectRatio
                // Elements whose texture is still 0 are skipped, and getBodyTransform is not
                // called for them.
                if (texture != 0) {
                    // 获取物体物理坐标系当前位置和旋转角度
                    val (x, y, angle) = getBodyTransform(element)

                    // 计算缩放比例（考虑宽高比）
                    val scaleY = element.height.toFloat() / viewHeight
                    // Height is a fraction of the view height, and width follows the element
                    // aspect: 200 px in a 2000 px view gives scaleY 0.1, and at aspect 0.5, scaleX
                    // 0.05. The position is then scaled by the visible half-span minus this size,
                    // which narrows the travel range as sprites grow.
                    val scaleX = scaleY * aspect

                    // The projection spans x ±min(aspectRatio, 1) and y ±min(1 / aspectRatio, 1).
                    updateMatrices(
                        x = x * (minOf(aspectRatio, 1f) - scaleX),
                        y = y * (minOf(1 / aspectRatio, 1f) - scaleY),
                        angle = angle,
                        scaleX = scaleX,
                        scaleY = scaleY
                    )

                    elementProgram?.let {
                        GLES20.glUseProgram(it.programId)
                        it.setUniforms(mvpMatrix, texture)
                        elementQuad.draw(it)
                        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 6)
                    }
                }
            }
        }
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        // Alpha 0 leaves undrawn areas transparent. Only the first three clearColor values are
        // read, and only here, so later changes wait for the next surface creation.
        GLES20.glClearColor(
            clearColor[0],
            clearColor[1],
            clearColor[2],
            0f // 透明
        )
        // 启用混合（用于正确处理透明度）
        GLES20.glEnable(GLES20.GL_BLEND)
        // This blend is the one that composites premultiplied-alpha colour correctly.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)

        // 创建着色器程序
        backgroundProgram = ShaderProgram()
        elementProgram = ShaderProgram()
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        // 更新视口
        GLES20.glViewport(0, 0, width, height)
        viewWidth = width
        viewHeight = height

        // 更新投影矩阵
        aspectRatio = width / height.toFloat() // 屏幕宽高比
        // bAspect is always at most 1: height / width in landscape, width / height in portrait.
        // For example, 1080 x 1920 gives x ±0.5625 and y ±1, so a unit square stays square on
        // screen.
        val bAspect = if (width >= height) {
            height.toFloat() / width // 物理边界宽高比
        } else {
            aspectRatio
        }
        // 根据屏幕方向调整投影
        if (width < height) {
            // 竖屏：经典投影-有最大视锥体
            Matrix.orthoM(projectionMatrix, 0, -bAspect, bAspect, -1f, 1f, -1f, 1f)
        } else {
            // 横屏：调整高度以保持比例
            Matrix.orthoM(projectionMatrix, 0, -1f, 1f, -bAspect, bAspect, -1f, 1f)
        }
    }
}
