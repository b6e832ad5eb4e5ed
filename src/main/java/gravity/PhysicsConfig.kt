package gravity

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.box.SensorSource

/**
 * The accelerometer as a [SensorSource]: while started, each reading is handed to [impulseCallback] as the
 * screen-space tilt (x to the right, y downwards).
 */
class PhysicsConfig(private val sensorManager: SensorManager) : SensorSource(), SensorEventListener {

    private var started = false

    override fun start() {
        if (started) return
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        started = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
    }

    override fun stop() {
        if (!started) return
        sensorManager.unregisterListener(this)
        started = false
    }

    override fun onSensorChanged(event: SensorEvent) {
        impulseCallback?.invoke(-event.values[0], event.values[1])
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
