package billing

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.o0_2
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The app's side of Play Billing: which products it sells (inappSkus, subsSkus), their details
 * and owned state as flows, the purchases the store reports, and the steps of a purchase told to
 * listeners. BillingHelper drives it.
 */
class BillingDataSource(val scope: CoroutineScope) : PurchasesUpdatedListener, BillingClientStateListener {
    val debug: Boolean get() = o0_2.u

    var billingClient: BillingClient? = null
    val listeners = mutableListOf<BuyResultListener>()
    // Concurrent: the main thread registers products while a refresh reads them on the scope's threads.
    val inappSkus: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val subsSkus: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val skuDetails = ConcurrentHashMap<String, MutableStateFlow<SkuDetails?>>()
    private val skuStateMap = ConcurrentHashMap<String, MutableStateFlow<SkuState2>>()
    var purchases: List<Purchase> = emptyList()

    /** Set while the store's purchase screen shows; turning true tells listeners IN_PURCHASE. */
    val buyStarted = BuyStarted()

    /** When the product details were last asked for (elapsed time); set back to ask again. */
    var retryDelay: Long = -DETAILS_REQUERY_TIME

    private val main = Handler(Looper.getMainLooper())

    fun initialize(application: Application) {
        billingClient = BillingClient.newBuilder(application)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient?.startConnection(this)
    }

    fun isReady(): Boolean = billingClient?.isReady == true

    fun queueDetailsQuery(sku: String) {
        skuDetails.getOrPut(sku) { MutableStateFlow(null) }
    }

    fun queuePurchaseQuery(sku: String) {
        skuStateMap.getOrPut(sku) { MutableStateFlow(SkuState2.SKU_STATE_UNPURCHASED) }
    }

    fun getSkuDetailsFlow(sku: String): Flow<SkuDetails> {
        queueDetailsQuery(sku)
        return skuDetails.getValue(sku).filterNotNull()
    }

    fun getSkuStateFlow(sku: String): Flow<SkuState2> {
        queuePurchaseQuery(sku)
        return skuStateMap.getValue(sku)
    }

    /** Tells every listener a step of the purchase, on the main thread. */
    fun postState(state: SkuState) {
        main.post { listeners.toList().forEach { it.onBuyResult(state) } }
    }

    /** Asks the store again for the details of every product and for the purchases. */
    suspend fun refresh() {
        querySkuDetails(BillingClient.SkuType.INAPP, inappSkus)
        querySkuDetails(BillingClient.SkuType.SUBS, subsSkus)
        retryDelay = SystemClock.elapsedRealtime()
        val owned = queryPurchases(BillingClient.SkuType.INAPP) + queryPurchases(BillingClient.SkuType.SUBS)
        purchases = owned
        skuStateMap.forEach { (sku, state) ->
            val purchase = owned.firstOrNull { sku in it.products }
            state.value = purchase?.let { stateOf(it) } ?: SkuState2.SKU_STATE_UNPURCHASED
        }
        owned.forEach { acknowledge(it) }
    }

    /** Details older than four hours are asked for again when a purchase page comes back. */
    fun onResume() {
        if (isReady() && SystemClock.elapsedRealtime() - retryDelay > DETAILS_REQUERY_TIME) {
            scope.launch { refresh() }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (debug) Log.d(TAG, "onBillingSetupFinished: ${billingResult.responseCode}")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            scope.launch { refresh() }
        }
    }

    override fun onBillingServiceDisconnected() {
        main.postDelayed({ billingClient?.startConnection(this) }, RECONNECT_DELAY)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        buyStarted.value = false
        if (debug) Log.d(TAG, "onPurchasesUpdated: ${billingResult.responseCode} $list")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                val bought = list.orEmpty()
                purchases = (purchases.filterNot { it in bought }) + bought
                bought.forEach { purchase ->
                    val state = stateOf(purchase)
                    purchase.products.forEach { sku -> skuStateMap[sku]?.value = state }
                    postState(if (state == SkuState2.SKU_STATE_PENDING) SkuState.DEFERRED else SkuState.SUCCESSFUL)
                    scope.launch { acknowledge(purchase) }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> postState(SkuState.CANCELED)
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> postState(SkuState.ALREADY_OWNED)
            else -> postState(SkuState.FAILED)
        }
    }

    inner class BuyStarted {
        var value = false
            set(started) {
                field = started
                if (started) postState(SkuState.IN_PURCHASE)
            }
    }

    private fun stateOf(purchase: Purchase): SkuState2 = when {
        purchase.purchaseState == Purchase.PurchaseState.PENDING -> SkuState2.SKU_STATE_PENDING
        purchase.purchaseState != Purchase.PurchaseState.PURCHASED -> SkuState2.SKU_STATE_UNPURCHASED
        purchase.isAcknowledged -> SkuState2.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
        else -> SkuState2.SKU_STATE_PURCHASED
    }

    private suspend fun querySkuDetails(type: String, skus: Set<String>) {
        val client = billingClient ?: return
        if (skus.isEmpty()) return
        val params = SkuDetailsParams.newBuilder().setType(type).setSkusList(skus.toList()).build()
        val details = suspendCancellableCoroutine { cont ->
            client.querySkuDetailsAsync(params) { _, list -> cont.resume(list.orEmpty()) }
        }
        details.forEach { skuDetails.getOrPut(it.sku) { MutableStateFlow(null) }.value = it }
    }

    private suspend fun queryPurchases(type: String): List<Purchase> {
        val client = billingClient ?: return emptyList()
        return suspendCancellableCoroutine { cont ->
            client.queryPurchasesAsync(type) { result, list ->
                cont.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) list else emptyList())
            }
        }
    }

    private suspend fun acknowledge(purchase: Purchase) {
        val client = billingClient ?: return
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged) return
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        val result = suspendCancellableCoroutine { cont ->
            client.acknowledgePurchase(params) { cont.resume(it) }
        }
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            purchase.products.forEach { skuStateMap[it]?.value = SkuState2.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED }
        }
    }

    private companion object {
        const val TAG = "Billing/DataSource"
        const val DETAILS_REQUERY_TIME = 4 * 60 * 60 * 1000L
        const val RECONNECT_DELAY = 1000L
    }
}
