/*
 * Forwards named analytics events to RevenueTracker and writes a debug line for each attempt. The
 * plain send method checks the tracker and EventFilter and then calls the event sender. The bundle
 * variants turn an optional Bundle into a JSONObject through bundleToJson and pass it to
 * RevenueTracker.track. Exceptions thrown by tracker calls are caught and only logged. All logging
 * goes through the inline log helper, which depends on one flag.
 */
package analytics.singular

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.android.billingclient.api.o0_2
import app.events.filter.EventFilter
import org.json.JSONObject
import tracker.RevenueTracker
import tracker.SingularConfig

object SingularReporter {
    /** Starts the tracker with the app's Singular key; events sent before this are dropped. */
    fun init(context: Context) {
        val config = SingularConfig("YOUR_SINGULAR_API_KEY", "YOUR_SINGULAR_SECRET")
        try {
            RevenueTracker.init(context.applicationContext, config)
            log { SingularInitMessage(config).invoke().toString() }
        } catch (e: Exception) {
            log { InitFailedMessage(e).invoke().toString() }
        }
    }

    /**
     * A RuntimeException from the check or the send goes to RevenueTracker.reportError, and any
     * other exception reaches the outer catch and is only logged.
     */
    fun sendCustomEvent(eventName: String) {
        try {
            try {
                if (RevenueTracker.isEnabled() && !EventFilter.isBlocked(eventName)) {
                    RevenueTracker.eventSender.send(eventName, null)
                }
            } catch (e: RuntimeException) {
                RevenueTracker.reportError(e)
            }
            log { "Singular custom event sent: $eventName" }
        } catch (e: Exception) {
            log { "Singular send custom event failed: $eventName" }
        }
    }
    fun sendCustomEventWithBundle(eventName: String, bundle: Bundle?) {
        val jsonObject = bundleToJson(bundle)
        try {
            RevenueTracker.track(eventName, jsonObject)
            log { "$eventName $bundle" }
        } catch (e: Exception) {
            log { "Singular send custom event failed: $eventName" }
        }
    }

    fun sendLayoutItemEvent(layout: String, item: String, bundle: Bundle?) {
        // For example, layout "home" and item "search" give the event name "home_search".
        val eventName = "${layout}_${item}"
        // A null bundle skips conversion and sends null JSON, which is the same result
        // bundleToJson(null) would give.
        val jsonObject = bundle?.let { bundleToJson(bundle) }
        try {
            RevenueTracker.track(eventName, jsonObject)
            log { "$layout $item $bundle" }
        } catch (e: Exception) {
            log { "Singular send custom event failed: $eventName" }
        }
    }

    /**
     * Returns a JSONObject holding every bundle key, or null when the bundle is null (the !!
     * throws) or any put fails, so a partial object is never returned.
     */
    fun bundleToJson(bundle: Bundle?): JSONObject? {
        return try {
            val json = JSONObject()
            bundle!!.keySet().forEach {
                // wrap turns lists, arrays and maps into JSON types, and a null value becomes
                // JSONObject.NULL, so that key is still present.
                json.put(it, JSONObject.wrap(bundle[it]))
            }
            json
        } catch (_: Exception) {
            null
        }
    }

    // The message is only built when debug logging is on
    private inline fun log(buildMessage: () -> String) {
        if (o0_2.u) {
            Log.d("SingularReporter", buildMessage())
        }
    }
}
