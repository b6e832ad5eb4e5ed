/*
 * Builds the text for a failed MAX revenue report, naming only the result's ad unit id.
 */
package analytics.singular

import com.kk.valtara.max.model.MaxAdResult

class RevenueMaxFailedMessage(
    private val result: MaxAdResult
) : () -> Any {

    override fun invoke(): Any {
        return "revenueMAX ${result.adUnitId} failed"
    }
}
