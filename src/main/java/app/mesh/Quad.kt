package app.mesh

import android.opengl.GLES20
import app.shader.ShaderProgram
import glbuffer.FloatBufferHolder

/**
 * A unit square (-1..1) as a triangle fan of 6 vertices (centre, four corners, the first corner again),
 * each x, y, u, v. [draw] points the program's attributes at it.
 */
class Quad {
    private val vertices = FloatBufferHolder(
        floatArrayOf(
            0f, 0f, 0.5f, 0.5f,
            -1f, -1f, 0f, 1f,
            1f, -1f, 1f, 1f,
            1f, 1f, 1f, 0f,
            -1f, 1f, 0f, 0f,
            -1f, -1f, 0f, 1f,
        )
    )

    fun draw(program: ShaderProgram) {
        val buffer = vertices.buffer
        buffer.position(0)
        GLES20.glVertexAttribPointer(program.positionLocation, 2, GLES20.GL_FLOAT, false, 16, buffer)
        GLES20.glEnableVertexAttribArray(program.positionLocation)
        buffer.position(2)
        GLES20.glVertexAttribPointer(program.texCoordLocation, 2, GLES20.GL_FLOAT, false, 16, buffer)
        GLES20.glEnableVertexAttribArray(program.texCoordLocation)
    }
}
