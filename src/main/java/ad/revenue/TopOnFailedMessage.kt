/*
 * Function object that produces the text for a failed TopOn placement.
 */
package ad.revenue

class TopOnFailedMessage(private val adPlacement: String) : () -> String {
    override fun invoke(): String {
        return "revenueTopOn $adPlacement failed"
    }
}
