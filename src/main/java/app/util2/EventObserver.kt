/*
 * Passes a ConsumableEvent's content to the callback only on its first delivery and marks it
 * handled. Repeated deliveries are ignored, and null content is never passed on.
 */
package app.util2

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<ConsumableEvent<T>> {
    override fun onChanged(event: ConsumableEvent<T>) {
        val content = if (event.handled) {
            null
        } else {
            event.handled = true
            event.content
        }
        content?.let { onEventUnhandledContent.invoke(it) }
    }
}
