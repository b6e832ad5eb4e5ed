/*
 * Logs an af_purchase event to AppsFlyer from a SkuDetails object when invoked, using the app
 * context from AppContextHolder.
 */
package app.analytics

import appcontext.AppContextHolder
import com.android.billingclient.api.SkuDetails
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AppsFlyerLib
import java.util.HashMap

class PurchaseEventTask(private val skuDetails: SkuDetails): () -> Unit {
    override fun invoke() {
        AppsFlyerLib.getInstance()
            .logEvent(AppContextHolder.getInstance().getContext(), "af_purchase", HashMap<String, Any?>().apply {
                this[AFInAppEventParameterName.CONTENT_ID] = skuDetails.c()
                this[AFInAppEventParameterName.CONTENT_TYPE] = skuDetails.d()
                this[AFInAppEventParameterName.CURRENCY] = skuDetails.b()
                // The value from a() is divided by one million twice over, so 4990000 becomes
                // 4.99.
                this[AFInAppEventParameterName.REVENUE] = skuDetails.a() / 1000.0 / 1000.0
            })
    }
}
