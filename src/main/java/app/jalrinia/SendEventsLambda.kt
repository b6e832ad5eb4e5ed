/*
 * Ignores the dataset ID, wraps the flush result and the captured events in a CallbackRunnable of
 * kind 7, and passes it to u_2.C.
 */
package app.jalrinia

import com.facebook.internal.u_2
import app.dispatch2.CallbackRunnable
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class SendEventsLambda(private val events : List<Map<String, Any>>) : Lambda<Unit>(2), Function2<String?, Int?, Unit> {
    override fun invoke(datasetId: String?, flushResults: Int?) {
        u_2.C(CallbackRunnable(flushResults, events, 7))
    }
}
