package tests.ai

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

/** A store that sells (set by tests alone): each purchase is owned at once and waits to be acknowledged. */
class PayingStore(unpaid: BillingClient.Store) : BillingClient.Store by unpaid {
    val acknowledged = mutableListOf<String>()
    private val owned = mutableListOf<Purchase>()

    override fun purchases(skuType: String) = owned.toList()

    override fun buy(activity: Activity, sku: SkuDetails, bought: MutableList<Purchase>): BillingResult {
        val purchase = Purchase("{\"productId\":\"${sku.sku}\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"acknowledged\":false}", "")
        owned += purchase
        bought += purchase
        return BillingResult.of(BillingClient.BillingResponseCode.OK, "")
    }

    override fun acknowledge(purchaseToken: String) {
        acknowledged += purchaseToken
    }
}
