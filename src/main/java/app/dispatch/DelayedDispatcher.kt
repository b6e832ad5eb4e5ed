/*
 * Joins the main dispatcher with timeout scheduling, resolving the clashing scheduleTimeout by
 * delegating to TimeoutScheduler's default.
 */
package app.dispatch

import kotlin.coroutines.CoroutineContext

import app.coroutines.MainDispatcher
import app.coroutines.TimeoutHandle
import app.coroutines.TimeoutScheduler

public abstract class DelayedDispatcher : MainDispatcher(), TimeoutScheduler {
    override fun scheduleTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): TimeoutHandle =
        super<TimeoutScheduler>.scheduleTimeout(timeMillis, block, context)
}
