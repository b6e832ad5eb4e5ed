package video

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.os.Handler
import android.view.Surface
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import app.gl.GlUtils
import glbuffer.FloatBufferHolder
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Draws the player's video frames, scaled to cover the view (centre-cropped), through an external OES texture.
 * The player gets its output surface once the GL surface exists.
 */
class VideoRenderer(context: Context) : GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    var viewWidth = 0
    var viewHeight = 0
    private var videoWidth = 0
    private var videoHeight = 0

    private var player: Player? = null
    private var surfaceTexture: SurfaceTexture? = null
    private var surface: Surface? = null
    private var program = 0
    private var texture = 0
    @Volatile
    private var frameAvailable = false
    private val quad = FloatBufferHolder(floatArrayOf(-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f))
    private val mvp = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
    private val texMatrix = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

    private val videoListener = object : Player.Listener {
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            videoWidth = videoSize.width
            videoHeight = videoSize.height
            updateViewport()
        }
    }

    fun setPlayer(player: Player) {
        this.player?.removeListener(videoListener)
        this.player = player
        player.addListener(videoListener)
        surface?.let { player.setVideoSurface(it) }
    }

    /** Scales the picture so that the video covers the whole view, cropping what overflows. */
    fun updateViewport() = synchronized(mvp) {
        Matrix.setIdentityM(mvp, 0)
        if (viewWidth == 0 || viewHeight == 0 || videoWidth == 0 || videoHeight == 0) return
        val viewAspect = viewWidth / viewHeight.toFloat()
        val videoAspect = videoWidth / videoHeight.toFloat()
        if (videoAspect > viewAspect) {
            Matrix.scaleM(mvp, 0, videoAspect / viewAspect, 1f, 1f)
        } else {
            Matrix.scaleM(mvp, 0, 1f, viewAspect / videoAspect, 1f)
        }
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        program = GlUtils.createProgram(VERTEX, FRAGMENT)
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        texture = ids[0]
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        val oldTexture = surfaceTexture
        val oldSurface = surface
        val texture = SurfaceTexture(texture).also { it.setOnFrameAvailableListener(this) }
        surfaceTexture = texture
        val newSurface = Surface(texture)
        surface = newSurface
        // The player is used on its own looper, not the GL thread.
        player?.let { p -> Handler(p.applicationLooper).post { p.setVideoSurface(newSurface); oldSurface?.release(); oldTexture?.release() } }
            ?: run { oldSurface?.release(); oldTexture?.release() }
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        viewWidth = width
        viewHeight = height
        updateViewport()
    }

    override fun onDrawFrame(gl: GL10?) {
        if (frameAvailable) {
            frameAvailable = false
            surfaceTexture?.updateTexImage()
            surfaceTexture?.getTransformMatrix(texMatrix)
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        if (program == 0) return
        GLES20.glUseProgram(program)
        val position = GLES20.glGetAttribLocation(program, "a_Position")
        val coord = GLES20.glGetAttribLocation(program, "a_TexCoord")
        val buffer = quad.buffer
        buffer.position(0)
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, buffer)
        GLES20.glEnableVertexAttribArray(position)
        buffer.position(2)
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 16, buffer)
        GLES20.glEnableVertexAttribArray(coord)
        synchronized(mvp) { GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "u_MVP"), 1, false, mvp, 0) }
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "u_TexMatrix"), 1, false, texMatrix, 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
        frameAvailable = true
    }

    private companion object {
        const val VERTEX = "uniform mat4 u_MVP;uniform mat4 u_TexMatrix;attribute vec4 a_Position;attribute vec4 a_TexCoord;" +
            "varying vec2 v_TexCoord;void main(){gl_Position=u_MVP*a_Position;v_TexCoord=(u_TexMatrix*a_TexCoord).xy;}"
        const val FRAGMENT = "#extension GL_OES_EGL_image_external : require\nprecision mediump float;" +
            "uniform samplerExternalOES u_Texture;varying vec2 v_TexCoord;void main(){gl_FragColor=texture2D(u_Texture,v_TexCoord);}"
    }
}
