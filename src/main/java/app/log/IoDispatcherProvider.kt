/*
 * A process-wide CoroutineScope on Dispatchers.Main, so its coroutines run on the main thread,
 * with no Job.
 */
package app.log

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object IoDispatcherProvider : CoroutineScope {
    private val dispatcher = Dispatchers.Main
    override val coroutineContext: CoroutineContext
        get() = dispatcher
}
