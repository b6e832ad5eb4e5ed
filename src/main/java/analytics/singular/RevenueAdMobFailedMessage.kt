/*
 * A function object whose text for a failed AdMob revenue report on one ad unit is built only when
 * invoked.
 */
package analytics.singular

class RevenueAdMobFailedMessage(private val adUnit: String) : () -> Any {
    override fun invoke(): Any {
        return "revenueAdMob $adUnit failed"
    }
}
