/*
 * Function object that produces TopOn ad info log text only when invoked.
 */
package ad.revenue

import com.anythink.core.api.ATAdInfo

class TopOnAdInfoMessage(private val info: ATAdInfo) : () -> String {
    override fun invoke(): String {
        return "revenueTopOn adInfo = $info"
    }
}
