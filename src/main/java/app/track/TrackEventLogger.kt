/*
 * Sends a layout/item event with its bundle to Firebase, AdRevenueLogger and Singular. Three
 * detail page items also go to ActivityTracker first.
 */
package app.track

import ad.revenue.FirebaseReporter
import analytics.singular.SingularReporter
import app.events.AdRevenueLogger
import app.event.EventParams
import app.tracker.ActivityTracker
import com.bralerix.plugin.manager.App

object TrackEventLogger {

    fun logEvent(layout: String, item: String, params: EventParams) {
        // Only "unlock_click", "show" and "apply" on "rs_detail_page" reach ActivityTracker, and
        // always with the original item name.
        if (layout == "rs_detail_page" &&
            (item == "unlock_click" || item == "show" || item == "apply")
        ) {
            ActivityTracker.trackEvent(App.getContext(), layout, item, params)
        }
        // Only this one item name is shortened to "kb_open". Every other item passes through
        // unchanged.
        val realItem = if (item == "check_out_activity_layout_kb_open") "kb_open" else item
        val bundle = params.bundle
        FirebaseReporter.logLayoutEvent(layout, realItem, bundle)
        AdRevenueLogger.logEvent(layout, realItem, bundle)
        SingularReporter.sendLayoutItemEvent(layout, realItem, bundle)
    }
}
