package app.shader

import android.opengl.GLES20
import app.gl.GlUtils

/** The textured-quad program of the gravity renderer: a position and a texture coordinate per vertex, one MVP. */
class ShaderProgram {

    val programId: Int = GlUtils.createProgram(VERTEX, FRAGMENT)
    val positionLocation: Int = GLES20.glGetAttribLocation(programId, "a_Position")
    val texCoordLocation: Int = GLES20.glGetAttribLocation(programId, "a_TexCoord")
    private val mvpLocation = GLES20.glGetUniformLocation(programId, "u_MVP")
    private val textureLocation = GLES20.glGetUniformLocation(programId, "u_Texture")

    fun setUniforms(mvpMatrix: FloatArray, texture: Int) {
        GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvpMatrix, 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
        GLES20.glUniform1i(textureLocation, 0)
    }

    private companion object {
        const val VERTEX = "uniform mat4 u_MVP;attribute vec4 a_Position;attribute vec2 a_TexCoord;" +
            "varying vec2 v_TexCoord;void main(){gl_Position=u_MVP*a_Position;v_TexCoord=a_TexCoord;}"
        const val FRAGMENT = "precision mediump float;uniform sampler2D u_Texture;varying vec2 v_TexCoord;" +
            "void main(){gl_FragColor=texture2D(u_Texture,v_TexCoord);}"
    }
}
