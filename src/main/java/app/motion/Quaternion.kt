/*
 * Four-float quaternion, scalar last, plus a scratch array; reset restores identity.
 */
package app.motion

class Quaternion {
    var backup: FloatArray = floatArrayOf(0f, 0f, 0f, 0f)
    var values: FloatArray = floatArrayOf(0f, 0f, 0f, 1f)

    fun reset() {
        backup = floatArrayOf(0f, 0f, 0f, 0f)
        values = floatArrayOf(0f, 0f, 0f, 1f)
    }
}
