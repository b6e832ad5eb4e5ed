/*
 * Builds the Bundle for a RemoteEventService request. Every bundle carries the event type and app
 * id. For CUSTOM_APP_EVENTS, the events first pass through EventProcessor.process, are then
 * filtered, and are serialized as a JSON array under custom_events.
 */
package app.analytics3

import android.os.Bundle
import app.analytics3.RemoteEventService.AppEventType
import app.events.EventProcessor
import com.facebook.appevents.AppEvent
import com.facebook.internal.g_2
import org.json.JSONArray

internal object EventBundleBuilder {
    @Suppress("NestedBlockDepth")
    fun buildEventsBundle(
        eventType: AppEventType,
        applicationId: String,
        appEvents: List<AppEvent>
    ): Bundle? {
        val eventsJsonArray = JSONArray()

        val eventsBundle = Bundle()
        eventsBundle.putString("event", eventType.toString())
        eventsBundle.putString("app_id", applicationId)

        // Other event types get a bundle with only these two keys, and appEvents is ignored.
        if (AppEventType.CUSTOM_APP_EVENTS == eventType) {
            val events = appEvents.toMutableList()
            EventProcessor.process(events)

            // A null result from g_2.f, or a null a, counts as not permitting implicit events.
            val supportsImplicitLogging =
                g_2.f(applicationId, false)?.a ?: false

            for (event in events) {
                // Example: given one valid explicit event, one valid implicit event without
                // permission and one event with a bad checksum, only the first is added.
                if (event.isChecksumValid()) {
                    // always add for explicitly logged events
                    // only add for implicitly logged events if the app is authorized
                    if (!event.isImplicit || (event.isImplicit && supportsImplicitLogging)) {
                        eventsJsonArray.put(event.jsonObject)
                    }
                } else {
                    "Event with invalid checksum: $event"
                }
            }

            // No bundle when no event qualifies.
            if (eventsJsonArray.length() == 0) {
                return null
            }
            eventsBundle.putString("custom_events", eventsJsonArray.toString())
        }

        return eventsBundle
    }
}
