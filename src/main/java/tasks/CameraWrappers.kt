package tasks

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager

/** Camera callbacks that are handed on through an executor; each wrapper holds the callback. */
class CameraManagerWrapper {
    class AvailabilityCallbackExecutor(@JvmField val callback: CameraManager.AvailabilityCallback)
}

class CameraDeviceWrapper {
    class StateCallbackExecutor(@JvmField val callback: CameraDevice.StateCallback)
}

class CaptureSessionWrapper {
    class StateCallbackExecutor(@JvmField val callback: CameraCaptureSession.StateCallback)
}
