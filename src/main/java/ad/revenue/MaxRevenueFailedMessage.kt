/*
 * Function object that produces the text for a failed MAX revenue result, naming its ad unit.
 */
package ad.revenue

import com.kk.valtara.max.model.MaxAdResult

class MaxRevenueFailedMessage(private val result: MaxAdResult) : () -> String {
    override fun invoke(): String {
        return "revenueMAX " + result.adUnitId + " failed"
    }
}
