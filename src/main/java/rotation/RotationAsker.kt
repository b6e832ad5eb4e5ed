package rotation

import android.content.res.Configuration
import app.motion.BaseSensorListener

/**
 * Asks the rotation sensor for the device's tilt once a frame and hands it on as a two-value
 * offset (-1..1 on each axis), with the axes swapped in landscape.
 */
class RotationAsker {
    var sensor: BaseSensorListener? = null
    var orientation = Configuration.ORIENTATION_PORTRAIT
    var offsetCallback: ((FloatArray) -> Unit)? = null
    var frameCallback: (() -> Unit)? = { ask() }

    fun ask() {
        val sensor = sensor ?: return
        val matrix = sensor.rotationMatrix
        val x: Float
        val y: Float
        synchronized(sensor.lock) {
            x = sensor.clamp(matrix[8])
            y = sensor.clamp(matrix[9])
        }
        offsetCallback?.invoke(
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) floatArrayOf(y, x) else floatArrayOf(x, y)
        )
    }
}
