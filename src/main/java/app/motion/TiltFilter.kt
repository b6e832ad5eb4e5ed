/*
 * Plain holder of smoothing state: value, count, 0.9 weight, buffers.
 */
package app.motion

class TiltFilter {
    var smoothed = 0f
    var sampleCount = 0
    var alpha = 0.9f
    var timestampNanos: Float = System.nanoTime().toFloat()
    val inputBuffer = FloatArray(2)
    val outputBuffer = FloatArray(2)
}
