/*
 * Builds the text for a MAX revenue event from the event's own string form.
 */
package analytics.singular

import tracker.RevenueEvent

class RevenueMaxMessage(
    private val adRevenue: RevenueEvent,
) : () -> Any {

    override fun invoke(): Any {
        return "revenueMAX $adRevenue"
    }
}
