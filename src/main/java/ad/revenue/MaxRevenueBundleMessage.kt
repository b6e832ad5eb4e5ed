/*
 * Function object that produces MAX revenue bundle log text only when invoked.
 */
package ad.revenue

import android.os.Bundle

class MaxRevenueBundleMessage(private val bundle: Bundle) : () -> String {
    override fun invoke(): String {
        return "revenueMAX $bundle"
    }
}
