package camera

import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * The torch step of a still capture, seen from the merged callbacks: it turns the torch on through
 * the camera control. There is no camera here, so the torch can't be turned on.
 */
class TorchStep {
    @JvmField val control = Control()

    class Control {
        @JvmField val torchControl = TorchControl()
    }

    class TorchControl {
        fun enableTorch(completer: CallbackToFutureAdapter.Completer<Any?>, on: Boolean) {
            completer.setException(IllegalStateException("No camera to turn the torch " + (if (on) "on" else "off")))
        }
    }
}
