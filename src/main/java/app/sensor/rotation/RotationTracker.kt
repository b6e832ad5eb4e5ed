/*
 * Integrates gyroscope angular velocity over time into a running quaternion and exposes the result
 * as a 4x4 rotation matrix and as azimuth, pitch and roll. Each gyroscope event after the first
 * builds a small rotation from the elapsed time and folds it into accumulatedQuat. It then
 * rewrites rotationMatrix and orientation under lock and passes the angles to listener. reset
 * restarts the integration, and unregisterSensors detaches the listener from the sensor found in
 * init.
 */
package app.sensor.rotation

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.opengl.Matrix
import com.kk.model.Quaternion
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class RotationTracker(context: Context) {
    // angular speed, in rad/s
    var angularSpeed = 0.0

    // 4x4 matrix of the orientation
    val rotationMatrix: FloatArray = FloatArray(16)

    // azimuth, pitch and roll
    val orientation = floatArrayOf(0f, 0f, 0f)

    // receives azimuth, pitch and roll after each gyroscope update
    var listener: ((Float, Float, Float) -> Unit)? = null
    /**
     * Per-event rotation step, overwritten on every gyroscope event.
     */
    val deltaQuat = Quaternion()
    val accumulatedQuat = Quaternion()
    /**
     * Copy of accumulatedQuat with w negated, used only to build the rotation matrix.
     */
    val orientationQuat = Quaternion()
    /**
     * Guards writes to rotationMatrix and orientation; readers on other threads should hold it
     * too.
     */
    val lock = Object()
    /**
     * Zero means no earlier event, so the next event only records its time.
     */
    var lastTimestamp = 0L
    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    // Sensor manipulation stuff
    val sensors = ArrayList<Sensor?>()

    val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type != Sensor.TYPE_GYROSCOPE) {
                return
            }
            if (lastTimestamp != 0L) {
                // Sensor timestamps are in nanoseconds; a 20,000,000 ns gap gives dT = 0.02 s.
                val dT = (event.timestamp - lastTimestamp) * 1e-9f
                var axisX = event.values[0]
                var axisY = event.values[1]
                var axisZ = event.values[2]
                angularSpeed = sqrt(
                    (axisX * axisX + axisY * axisY + axisZ * axisZ).toDouble()
                )
                // The axis is normalized only above 0.1 rad/s, so slower readings keep their raw
                // components. For values (0, 0, 0.2) the speed is 0.2 and the axis becomes (0, 0,
                // 1).
                if (angularSpeed > 0.1) {
                    axisX /= angularSpeed.toFloat()
                    axisY /= angularSpeed.toFloat()
                    axisZ /= angularSpeed.toFloat()
                }
                // Half of the angle turned; 0.2 rad/s over 0.02 s gives theta = 0.002 rad.
                val theta = angularSpeed * dT / 2.0f
                val sinTheta = sin(theta)
                val cosTheta = cos(theta)
                deltaQuat.x = (sinTheta * axisX).toFloat()
                deltaQuat.y = (sinTheta * axisY).toFloat()
                deltaQuat.z = (sinTheta * axisZ).toFloat()
                // w is stored negated here and flipped back on orientationQuat before conversion.
                deltaQuat.w = (-cosTheta).toFloat()
                deltaQuat.multiplyByQuat(accumulatedQuat, accumulatedQuat)
                orientationQuat.set(accumulatedQuat)
                orientationQuat.w = -orientationQuat.w
                synchronized(lock) {
                    // With a 16-element array this fills a 4x4 matrix; getOrientation then writes
                    // azimuth, pitch and roll in radians.
                    SensorManager.getRotationMatrixFromVector(rotationMatrix, orientationQuat.vector)
                    SensorManager.getOrientation(rotationMatrix, orientation)
                }
                // Called outside the lock, so the array values can change if another update runs
                // at the same time.
                listener?.invoke(orientation[0], orientation[1], orientation[2])
            }
            // Updated on every gyroscope event, including the first, so the first event only
            // primes dT.
            lastTimestamp = event.timestamp
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit
    }

    init {
        // rotationMatrix stays the identity until the first integrated event.
        Matrix.setIdentityM(rotationMatrix, 0)
        // Without a gyroscope the list stays empty and unregisterSensors does nothing.
        sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)?.let {
            sensors.add(it)
        }
    }

    /**
     * rotationMatrix and orientation keep their last values until the next integrated event.
     */
    fun reset() {
        deltaQuat.reset()
        accumulatedQuat.reset()
        lastTimestamp = 0
        angularSpeed = 0.0
        orientationQuat.reset()
    }

    fun unregisterSensors() {
        for (sensor in sensors) {
            sensorManager.unregisterListener(sensorListener, sensor)
        }
    }

    companion object {
        /**
         * Null means the check has not run yet; the first isEnabled call caches its result for the
         * process.
         */
        var sEnabled: Boolean? = null

        /** Whether the device has a gyroscope; checked once. */
        fun isEnabled(context: Context): Boolean = sEnabled ?: ((context.getSystemService(Context.SENSOR_SERVICE)
            as SensorManager).getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null).also { sEnabled = it }
    }
}
