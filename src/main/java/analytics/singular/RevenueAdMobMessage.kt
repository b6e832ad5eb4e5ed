/*
 * Builds the text for an AdMob revenue event from the event's own string form.
 */
package analytics.singular

import tracker.RevenueEvent

class RevenueAdMobMessage(private val adRevenue: RevenueEvent) : () -> Any {
    override fun invoke(): Any {
        return "revenueAdMob $adRevenue"
    }
}
