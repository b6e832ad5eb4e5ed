/*
 * Builds the text for a TopOn revenue event from the event's own string form.
 */
package analytics.singular

import tracker.RevenueEvent

class RevenueTopOnMessage(private val adRevenue: RevenueEvent) : () -> Any {
    override fun invoke(): Any {
        return "revenueTopOn $adRevenue"
    }
}
