/*
 * A process-wide CoroutineScope on Dispatchers.Default with no Job, so launches can't be cancelled
 * together.
 */
package app.log

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object DispatcherProvider : CoroutineScope {
    private val dispatcher = Dispatchers.Default
    override val coroutineContext: CoroutineContext
        get() = dispatcher
}
