/*
 * Wraps a Deferred as a ListenableFuture that settles, through the resolver and handler beside it,
 * when the Deferred completes.
 */
package app.future

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred

fun Deferred<Any>.asListenableFuture(): ListenableFuture<Any> =
    CallbackToFutureAdapter.getFuture(
        DeferredCompleter(
            deferred = this,
            tag = "Deferred.asListenableFuture",
        )
    )
