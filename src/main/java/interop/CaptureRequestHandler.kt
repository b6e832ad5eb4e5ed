package interop

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Applies capture-request options; holds the completer of the pending update until it is applied. */
class CaptureRequestHandler {
    @JvmField var completer: CallbackToFutureAdapter.Completer<Any?>? = null

    fun bindCompleter(completer: CallbackToFutureAdapter.Completer<Any?>) {
        this.completer = completer
    }
}
