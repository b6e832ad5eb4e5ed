/*
 * Watches sensor readings for a shake stronger than 2.3 g. When the registered callback's settings
 * and the user setup flag both allow it, a shake runs a session check for the callback's app id.
 */
package sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import com.facebook.internal.f_2
import app.playback.FallbackTrackSelectionFactory
import sdk.UserSettings
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    private val GRAVITY_EARTH = 9.80665f
    private val MAX_ACCELERATION = 2.3
    @JvmField
    var callback: ShakeCallback? = null

    override fun onSensorChanged(event: SensorEvent) {
        callback?.let { cb ->
            val x = (event.values[0] / GRAVITY_EARTH).toDouble()
            val y = (event.values[1] / GRAVITY_EARTH).toDouble()
            val z = (event.values[2] / GRAVITY_EARTH).toDouble()
            val gForce = sqrt(z * z + (y * y + x * x))
            if (gForce > MAX_ACCELERATION) {
                // The registered callback carries the fetched settings and the app id
                val trigger = cb as FallbackTrackSelectionFactory
                val settings = trigger.first as f_2?
                val appId = trigger.second as String
                val eventsEnabled = settings != null && settings.g
                UserSettings.instance.ensureInitialized()
                val setupEnabled = UserSettings.setupEnabled.isEnabled()
                if (eventsEnabled && setupEnabled) {
                    SessionChecker.check(appId)
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    interface ShakeCallback
}
