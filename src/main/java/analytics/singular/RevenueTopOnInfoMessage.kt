/*
 * Builds the text that shows the TopOn ad info through its own string form.
 */
package analytics.singular

import com.anythink.core.api.ATAdInfo

class RevenueTopOnInfoMessage(private val adInfo: ATAdInfo) : () -> Any {
    override fun invoke(): Any {
        return "revenueTopOn adInfo = $adInfo"
    }
}
