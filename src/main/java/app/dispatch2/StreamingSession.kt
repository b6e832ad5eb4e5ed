package app.dispatch2

import androidx.concurrent.futures.CallbackToFutureAdapter

/** A camera streaming session, seen from the merged callbacks: its start result is completed through [startCompleter]. */
class StreamingSession {
    @JvmField var startCompleter: CallbackToFutureAdapter.Completer<Any?>? = null
}
