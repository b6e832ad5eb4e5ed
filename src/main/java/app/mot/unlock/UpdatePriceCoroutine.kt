/*
 * Turns each SkuDetails from the flow into the view model's latest ProductPrice, suspending until
 * the flow completes.
 */
package app.mot.unlock

import com.android.billingclient.api.SkuDetails
import com.kk.subscribe.sdk.BillingHelper
import kotlinx.coroutines.flow.Flow

suspend fun updatePrice(skuFlow: Flow<SkuDetails>, productId: String, viewModel: DetailViewModel) {
    skuFlow.collect {
        val productPrice = BillingHelper.toProductPrice(productId, it)
        // Set directly, so collection must run on the main thread.
        viewModel.productPriceLive.value = productPrice
    }
}
