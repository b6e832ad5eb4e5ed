/*
 * Integrates gyroscope rates into an orientation quaternion and publishes it as the inherited
 * rotationMatrix. Each event builds a delta quaternion from the rate vector and the time since the
 * previous event. It multiplies that delta into accumulatedQuaternion, copies the result into
 * rotationQuaternion with the scalar sign flipped, and converts it to a matrix under lock. Index 3
 * of each values array is the scalar part.
 */
package app.motion

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class GyroRotationSensor(sensorManager: SensorManager) : BaseSensorListener(sensorManager) {

    var lastTimestamp = 0L
    val deltaQuaternion = Quaternion()
    val accumulatedQuaternion = Quaternion()
    val axisVec3f = FloatArray(4)
    val rotationQuaternion = Quaternion()
    val rotateQuaternion = Quaternion()

    init {
        // Only the default gyroscope is added, so on a device without one the list stays empty.
        sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)?.let { sensors.add(it) }
    }

    /**
     * Returns the quaternions to identity and clears lastTimestamp, so the next event only records
     * its time instead of integrating across the gap.
     */
    override fun reset() {
        deltaQuaternion.reset()
        accumulatedQuaternion.reset()
        lastTimestamp = 0L
        axisVec3f.fill(0f)
        rotationQuaternion.reset()
        rotateQuaternion.reset()
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_GYROSCOPE) {
            // Zero means there is no previous sample, and integrating against it would give an
            // enormous dT.
            if (lastTimestamp != 0L) {
                // nanoseconds to seconds
                val dT = 1.0E-9f * (event.timestamp - lastTimestamp)
                val dX = event.values[0]
                val dY = event.values[1]
                val dZ = event.values[2]
                val axisLength = sqrt((dX * dX + dY * dY + dZ * dZ).toDouble())
                val normMinVal = 0.1
                var npX = dX
                var npY = dY
                var npZ = dZ
                // Rates of 0.1 rad/s or less are used as the axis without normalizing. For
                // example, rates (0, 0, 2) normalize to (0, 0, 1) with axisLength 2.
                if (axisLength > normMinVal) {
                    val length = axisLength.toFloat()
                    npX /= length
                    npY /= length
                    npZ /= length
                }
                // The angle is rate magnitude times elapsed time. At 2 rad/s and dT 0.01 s,
                // theta/2 is 0.01, giving the delta (0, 0, 0.00999983, -0.99995).
                val thetaOverTwo = axisLength * dT / 2.0
                val sinThetaOverTwo = sin(thetaOverTwo)
                val cosThetaOverTwo = cos(thetaOverTwo)
                val dqValues = deltaQuaternion.values
                dqValues[0] = (sinThetaOverTwo * npX).toFloat()
                dqValues[1] = (sinThetaOverTwo * npY).toFloat()
                dqValues[2] = (npZ * sinThetaOverTwo).toFloat()
                dqValues[3] = -cosThetaOverTwo.toFloat()
                val curQ = accumulatedQuaternion.values
                // input and output are the same quaternion, so its values are copied before being overwritten
                val dqBackup = if (accumulatedQuaternion == accumulatedQuaternion) {
                    deltaQuaternion.backup.apply {
                        this[0] = curQ[0]
                        this[1] = curQ[1]
                        this[2] = curQ[2]
                        this[3] = curQ[3]
                    }
                } else {
                    curQ
                }
                // Hamilton product of delta × previous with index 3 as the scalar. Starting from
                // identity (0, 0, 0, 1), it yields the delta itself.
                curQ[3] = dqValues[3] * dqBackup[3] - dqValues[0] * dqBackup[0] - dqValues[1] * dqBackup[1] - dqValues[2] * dqBackup[2]
                curQ[0] = dqValues[3] * dqBackup[0] + dqValues[0] * dqBackup[3] + dqValues[1] * dqBackup[2] - dqValues[2] * dqBackup[1]
                curQ[1] = dqValues[3] * dqBackup[1] + dqValues[1] * dqBackup[3] + dqValues[2] * dqBackup[0] - dqValues[0] * dqBackup[2]
                curQ[2] = dqValues[3] * dqBackup[2] + dqValues[2] * dqBackup[3] + dqValues[0] * dqBackup[1] - dqValues[1] * dqBackup[0]
                rotationQuaternion.apply {
                    values[0] = curQ[0]
                    values[1] = curQ[1]
                    values[2] = curQ[2]
                    values[3] = curQ[3]
                    // For the first step above, this passes 0.99995 as the scalar.
                    values[3] = -values[3]
                }
                // A reader that also synchronizes on lock never sees a half-written matrix.
                synchronized(lock) {
                    SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationQuaternion.values)
                }
            }
            lastTimestamp = event.timestamp
        }
    }

}
