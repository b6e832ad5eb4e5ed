package presenter

import android.content.Context
import android.hardware.SensorManager
import app.motion.BaseSensorListener
import com.zalrara.parallax.image.feature.parallax.engine.gl.ParallaxSurfaceView

/**
 * Runs a parallax picture: the rotation sensor feeds its view while it is resumed.
 */
class ToolbarPresenter(val view: ParallaxSurfaceView, val sensor: BaseSensorListener, context: Context) {
    init {
        view.rotationAsker.sensor = sensor
        view.rotationAsker.orientation = context.resources.configuration.orientation
    }

    fun resume() {
        if (!sensor.running) {
            sensor.sensors.forEach { sensor.sensorManager.registerListener(sensor, it, SensorManager.SENSOR_DELAY_GAME) }
            sensor.running = true
        }
        view.onResume()
    }

    fun pause() {
        if (sensor.running) {
            sensor.sensorManager.unregisterListener(sensor)
            sensor.running = false
            sensor.reset()
        }
        view.onPause()
    }

    fun release() {
        pause()
    }
}
