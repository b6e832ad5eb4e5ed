package capture

import androidx.concurrent.futures.CallbackToFutureAdapter

/** A capture session waiting for its auto-focus/exposure result: the completer is kept until it comes. */
class SessionHolder {
    @JvmField var resultCompleter: CallbackToFutureAdapter.Completer<Any?>? = null
}
