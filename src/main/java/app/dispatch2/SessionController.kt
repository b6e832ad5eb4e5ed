package app.dispatch2

import androidx.concurrent.futures.CallbackToFutureAdapter

/** A camera capture session, seen from the merged callbacks: its release completer is set under its lock. */
class SessionController {
    @JvmField val lock = Any()
    @JvmField var releaseCompleter: CallbackToFutureAdapter.Completer<Any?>? = null
}
