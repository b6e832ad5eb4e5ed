package processing

import androidx.concurrent.futures.CallbackToFutureAdapter

/** An image processor (YUV to JPEG), seen from the merged callbacks: its close completer is set under its lock. */
class ProcessorHolder {
    @JvmField val lock = Any()
    @JvmField var closeCompleter: CallbackToFutureAdapter.Completer<Any?>? = null
}
