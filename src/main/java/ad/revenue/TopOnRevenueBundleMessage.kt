/*
 * Function object that produces TopOn revenue bundle log text only when invoked.
 */
package ad.revenue

import android.os.Bundle

class TopOnRevenueBundleMessage(private val bundle: Bundle) : () -> String {
    override fun invoke(): String {
        return "revenueTopOn $bundle"
    }
}
