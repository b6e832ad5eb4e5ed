/*
 * Resolver that hooks a Deferred's completion to the future's completer; the tag it returns serves
 * as the future's debug label.
 */
package app.future

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred

class DeferredCompleter(
    val deferred: Deferred<Any>,
    val tag: Any,
) : CallbackToFutureAdapter.Resolver<Any> {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        deferred.invokeOnCompletion(CompletionCallback(completer, deferred))
        return tag
    }
}
