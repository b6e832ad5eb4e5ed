package glbuffer

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/** A direct, native-order float buffer holding [values], for GL vertex attributes. */
class FloatBufferHolder(values: FloatArray) {
    val buffer: FloatBuffer = ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder())
        .asFloatBuffer().put(values).also { it.position(0) }
}
