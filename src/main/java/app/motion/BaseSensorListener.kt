/*
 * Base for sensor listeners that keep a 4x4 rotation matrix, starting as identity and guarded by
 * lock, along with a sensors list and a reset hook.
 */
package app.motion

import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.opengl.Matrix

abstract class BaseSensorListener(val sensorManager: SensorManager) : SensorEventListener {
    val rotationMatrix = floatArrayOf(
        1.0f, 0.0f, 0.0f, 0.0f,
        0.0f, 1.0f, 0.0f, 0.0f,
        0.0f, 0.0f, 1.0f, 0.0f,
        0.0f, 0.0f, 0.0f, 1.0f
    )
    var ready = true
    val lock = Any()
    var running = false
    var sensors = arrayListOf<Sensor>()

    init {
        Matrix.setIdentityM(rotationMatrix, 0)
    }

    /**
     * NaN fails both comparisons and so reaches the third branch, which returns 0. For example,
     * 1.7 gives 1.0.
     */
    fun clamp(value: Float): Float = when {
        value < -1.0f -> -1.0f
        value > 1.0f -> 1.0f
        value.isNaN() -> 0.0f
        else -> value
    }

    abstract fun reset()

    /**
     * Final and empty, so accuracy changes are ignored by every subclass.
     */
    final override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
