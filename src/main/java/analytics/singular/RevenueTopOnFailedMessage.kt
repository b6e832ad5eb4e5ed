/*
 * Builds the text for a failed TopOn revenue report on one ad unit.
 */
package analytics.singular

class RevenueTopOnFailedMessage(private val adUnit: String) : () -> Any {
    override fun invoke(): Any {
        return "revenueTopOn $adUnit failed"
    }
}
