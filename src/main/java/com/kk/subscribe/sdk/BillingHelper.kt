package com.kk.subscribe.sdk

import android.app.Activity
import android.util.Log

import billing.BillingDataSource
import billing.BuyResultListener
import billing.SkuState

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.launch

/**
 * Every method quietly does nothing, or returns null, while dataSource is unset.
 */
internal object BillingHelper {
    var dataSource: BillingDataSource? = null
    val initialized = AtomicBoolean(false)

    /**
     * Add listeners to the [BillingDataSource] for some specific purpose.
     * A listener that is already registered is not added again.
     * @param listener The listener passed by you.
     */
    fun addListener(listener: BuyResultListener) {
        val bds = dataSource ?: return
        if (!bds.listeners.contains(listener)) bds.listeners.add(listener)
    }

    /**
     * Add SKUs to look up for. This method can be called multiple times for different
     * SKU types. If same SKU already known to the [BillingDataSource], will do nothing
     * about it.
     * @param skus The list of Product ID
     * @param skuType The type of Product ID
     */
    fun addSkus(skus: List<String>, @SkuType skuType: String) {
        // The early return comes before the type check, so an unknown skuType does not throw while
        // dataSource is null.
        val bdc = dataSource ?: return
        val new = when (skuType) {
            BillingClient.SkuType.INAPP -> {
                // The non-short-circuiting "or" lets every SKU in the list be registered, even
                // after a new one was already found.
                skus.fold(false) { hasNew, sku ->
                    hasNew or if (!bdc.inappSkus.contains(sku)) {
                        bdc.inappSkus.add(sku)
                        bdc.queueDetailsQuery(sku)
                        bdc.queuePurchaseQuery(sku)
                        // retryDelay is reset each time a new SKU is queued.
                        bdc.retryDelay = -14400000L
                        true
                    } else {
                        false
                    }
                }
            }
            BillingClient.SkuType.SUBS -> {
                skus.fold(false) { hasNew, sku ->
                    hasNew or if (!bdc.subsSkus.contains(sku)) {
                        bdc.subsSkus.add(sku)
                        bdc.queueDetailsQuery(sku)
                        bdc.queuePurchaseQuery(sku)
                        bdc.retryDelay = -14400000L
                        true
                    } else {
                        false
                    }
                }
            }
            else -> throw IllegalArgumentException("type should be inapp or subs")
        }
        // A refresh is launched only when at least one SKU was new and the data source reports
        // ready.
        if (new) {
            val hasReady = bdc.isReady()
            if (bdc.debug) Log.v("Billing/DataSource", "addSkus: hasReady = $hasReady")
            if (hasReady) {
                bdc.scope.launch { bdc.refresh() }
            }
        } else {
            if (bdc.debug) Log.v("Billing/DataSource", "addSkus: $skus already known")
        }
    }

    /**
     * The main goal to try to buy the Product.
     * @param activity The activity context
     * @param sku The product id to buy
     */
    fun launchBillingFlow(activity: Activity, sku: String) {
        val bdc = dataSource ?: return
        val errorTrace = SkuState.SKU_BUY_FAIL
        if (bdc.debug) Log.d(
            "Billing/DataSource",
            "launchBillingFlow: activity = $activity , sku = $sku"
        )
        // Details must already be loaded for this sku. Otherwise SKU_BUY_FAIL is posted and no
        // flow starts.
        val skuDetails = bdc.skuDetails[sku]?.value
        if (skuDetails == null) {
            if (bdc.debug) Log.d("Billing/DataSource", "launchBillingFlow: SkuDetails not found for: $sku")
            bdc.postState(errorTrace)
            return
        }

        if (bdc.debug) Log.d("Billing/DataSource", "launchBillingFlow: skuDetails = $skuDetails")
        // Posted before the launch, so a later failure arrives after this start state.
        bdc.postState(SkuState.SKU_BUY_START)

        try {
            val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
            // A null billingClient gives a null result. Then nothing more happens and buyStarted
            // stays unchanged.
            val responseCode = bdc.billingClient?.launchBillingFlow(activity, flowParams)
            if (bdc.debug) Log.d("Billing/DataSource", "launchBillingFlow: result: $responseCode")
            responseCode?.apply {
                val rCode = this.responseCode
                val debugMessage = this.debugMessage
                if (bdc.debug) Log.d(
                    "Billing/DataSource",
                    "launchBillingFlow: responseCode = $rCode , debugMessage = $debugMessage"
                )
                // Only OK sets buyStarted. Other codes are only logged.
                when (rCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        bdc.buyStarted.value = true
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            bdc.postState(errorTrace)
        }
    }

    /**
     * Find the [sku]'s purchase in purchase list
     * @param sku The SKU to find.
     */
    fun findPurchase(sku: String): Purchase? {
        val bds = dataSource ?: return null
        // Returns the first purchase whose product list contains sku, since one purchase can cover
        // several products.
        return bds.purchases.find {
            it.products.find { id -> id == sku } != null
        }
    }

    /**
     * Convert the [details] to a [ProductPrice].
     * This method will return [ProductPrice.EMPTY] if [details] is null
     * @param sku The SKU
     * @param details [SkuDetails]
     * @return The formatted [ProductPrice] object
     */
    fun toProductPrice(sku: String, details: SkuDetails?): ProductPrice {
        // Null details return the shared EMPTY instance rather than a new object.
        if (null == details) return ProductPrice.EMPTY
        return ProductPrice(sku).apply {
            price = details.price
            priceAmountMicros = details.priceAmountMicros
            priceCurrencyCode = details.priceCurrencyCode
            originalPrice = details.originalPrice
            freeTrialPeriod = details.freeTrialPeriod
        }
    }
}
