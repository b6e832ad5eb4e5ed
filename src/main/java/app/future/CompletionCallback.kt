/*
 * Completion handler that passes a finished Deferred's outcome to a future completer: its value on
 * success, cancellation for a CancellationException, and any other cause as an exception.
 */
package app.future

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

class CompletionCallback(
    val completer: CallbackToFutureAdapter.Completer<Any>,
    val deferred: Deferred<Any>,
) : (Throwable?) -> Unit {

    override operator fun invoke(cause: Throwable?) {
        when {
            cause == null -> completer.set(deferred.getCompleted())
            cause is CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
        }
    }
}
