/*
 * Backs a subscription screen. On creation it loads cards off the main thread and builds an item
 * list of a header plus the active subscription products. It then rebuilds that list with store
 * prices and period days, and merges the purchased state of every subscription SKU into one flow.
 * Each emission updates `subscribed`, swaps the product rows for a success row or removes that
 * row, and persists the state. A BuyResultListener registered in init turns purchase results into
 * message events, tracking reports and, on success, revenue reports; it relies on selectedSku and
 * selectedProduct having been set before the purchase.
 */
package subscribe

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ads2.AdManager
import app.analytics.PurchaseEventTask
import billing.BuyResultListener
import billing.PurchasedStateFlow
import billing.SkuState
import com.ikeyboard.theme.pink.rgb.heart.R
import com.kk.subscribe.sdk.BillingHelper
import com.kk.subscribe.ui.model.ProductConfig
import com.kk.subscribe.ui.model.SubscribeCard
import com.kk.subscribe.ui.model.SubscribeHeader
import com.kk.subscribe.ui.model.SubscribeSuccessFul
import com.bralerix.data.model.Item
import com.bralerix.plugin.track.TrackSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracker.RevenueTracker
import app.track.TrackReporter
import app.util2.ConsumableEvent
import app.util2.GlobalFlags
import app.util2.SpUtils

class SubscribeViewModel(application: Application) : AndroidViewModel(application) {
    val cardsData = MutableLiveData<List<SubscribeCard>>()
    val cards: LiveData<List<SubscribeCard>> = cardsData

    val itemsData = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>> = itemsData

    val subscribedData = MutableLiveData<Boolean>()
    val subscribed: LiveData<Boolean> = subscribedData

    /**
     * Carries a string resource id (subscribe success or fail text) wrapped in ConsumableEvent,
     * posted from the purchase listener.
     */
    val messageData = MutableLiveData<ConsumableEvent<Int>>()
    val message: LiveData<ConsumableEvent<Int>> = messageData

    /**
     * Read when each purchase result arrives and for the "show" report once loading finishes;
     * while it is null, every tracking call is skipped through the safe calls.
     */
    var trackSpec: TrackSpec? = null
    /**
     * Empty means the success branch skips revenue and purchase-event reporting; onCleared resets
     * it to empty.
     */
    var selectedSku: String = ""
    var selectedProduct: ProductConfig? = null

    /**
     * Every handled state except SUCCESSFUL reports with costCnt -1 and unlockType "0"; SUCCESSFUL
     * reports costCnt 0 and unlockType "vip".
     */
    private val listener = object : BuyResultListener {
        override fun onBuyResult(process: SkuState) {
            when (process) {
                SkuState.IN_PURCHASE -> {
                    trackSpec?.putExtra("sku", selectedProduct?.sku ?: "")
                    trackSpec?.putExtra("price", selectedProduct?.price ?: "")
                    trackSpec?.costCnt = -1
                    trackSpec?.unlockType = "0"
                    TrackReporter.report("subscription_page", "start", trackSpec)
                }
                // The message and "success" report always go out. Revenue reporting further needs
                // a non-empty selectedSku, cached store details for it and a purchase record from
                // BillingHelper.
                SkuState.SUCCESSFUL -> {
                    messageData.value = ConsumableEvent(R.string.subscribe_success)
                    trackSpec?.putExtra("sku", selectedProduct?.sku ?: "")
                    trackSpec?.putExtra("price", selectedProduct?.price ?: "")
                    trackSpec?.costCnt = 0
                    trackSpec?.unlockType = "vip"
                    TrackReporter.report("subscription_page", "success", trackSpec)
                    if (selectedSku.isNotEmpty()) {
                        val productDetails =
                                BillingHelper.dataSource?.skuDetails?.get(selectedSku)?.value
                        if (productDetails != null) {
                            val purchaseHistoryRecord = BillingHelper.findPurchase(selectedSku)
                            if (purchaseHistoryRecord != null) {
                                // Kept in its own try so that a revenue-report failure does not
                                // stop PurchaseEventTask below.
                                try {
                                    // Converts micro-units to currency units, e.g. 4990000 micros
                                    // → 4.99.
                                    val price = productDetails.priceAmountMicros / 1000.0 / 1000.0
                                    val currency = productDetails.priceCurrencyCode
                                    RevenueTracker.reportRevenue(
                                            currency,
                                            price,
                                            purchaseHistoryRecord
                                    )
                                    if (GlobalFlags.enabled) {
                                        Log.d(
                                                "SingularReporter",
                                                "Singular revenue event sent: currency $currency, price $price purchase $purchaseHistoryRecord"
                                        )
                                    }
                                } catch (e: Exception) {
                                    if (GlobalFlags.enabled) {
                                        Log.e(
                                                "SingularReporter",
                                                "Singular send revenue event failed: ${e.message ?: e.javaClass.simpleName}"
                                        )
                                    }
                                }
                                // Runs whether or not the revenue report above succeeded, and its
                                // own exceptions are caught and logged.
                                val purchaseEventTask = PurchaseEventTask(productDetails)
                                try {
                                    purchaseEventTask.invoke()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    Log.e("AppsFlyerReporter", "checkReport: reportPurchase: error: ${e.message}")
                                }
                            }
                        }
                    }
                }
                SkuState.FAILED -> {
                    messageData.value = ConsumableEvent(R.string.subscribe_fail)
                    trackSpec?.putExtra("sku", selectedProduct?.sku ?: "")
                    trackSpec?.putExtra("price", selectedProduct?.price ?: "")
                    trackSpec?.costCnt = -1
                    trackSpec?.unlockType = "0"
                    TrackReporter.report("subscription_page", "fail", trackSpec)
                }
                // A deferred purchase is handled exactly like a failure: fail message and a "fail"
                // report.
                SkuState.DEFERRED -> {
                    messageData.value = ConsumableEvent(R.string.subscribe_fail)
                    trackSpec?.putExtra("sku", selectedProduct?.sku ?: "")
                    trackSpec?.putExtra("price", selectedProduct?.price ?: "")
                    trackSpec?.costCnt = -1
                    trackSpec?.unlockType = "0"
                    TrackReporter.report("subscription_page", "fail", trackSpec)
                }
                else -> {}
            }
        }
    }

    init {
        viewModelScope.launch {
            // Cards are built on Dispatchers.Default; the assignment happens back on the main
            // thread of viewModelScope, so setting value is allowed.
            cardsData.value = withContext(Dispatchers.Default) { SubscribeCardsLoader(this@SubscribeViewModel).run() }
            val items = arrayListOf<Item>()
            items.removeAll(SubscribeHeaderFilter)
            // The header always sits at index 0, ahead of the product rows.
            items.add(0, SubscribeHeader())
            val productConfig = Subscribe.getProductConfig()
            val products = mutableListOf<ProductConfig>()
            val subs = productConfig.subs
            subs.forEach {
                // Only active products become rows, but every configured SKU, inactive ones
                // included, is still registered with billing and watched for purchase state below.
                if (it.isActive) {
                    products += it
                }
            }

            // Preselects the first active product in this first, unpriced list.
            products.firstOrNull()?.isSelect = true
            items.addAll(products)
            itemsData.value = items
            // Registers all configured subscription SKUs with the product type "subs".
            BillingHelper.addSkus(subs.map { it.sku }, "subs")
            val afterProductsInfo = mutableListOf<ProductConfig>()
            // Products with no price information are dropped. For example, with 3 active products
            // and store details for only 2, the refreshed list holds the header plus 2 rows.
            products.forEach {
                val price = BillingHelper.dataSource?.let { dataSource ->
                    BillingHelper.toProductPrice(it.sku, dataSource.skuDetails[it.sku]?.value)
                }
                if (price != null) {
                    // The priced copy is what the list shows; the entries in `products` keep their
                    // original price.
                    val config = it.copy(price = price.price)
                    config.periodDays = price.getPeriodDay()
                    afterProductsInfo += config
                }
            }

            // Rebuilds from the current list, keeping only header rows and replacing all product
            // rows with the priced copies.
            this@SubscribeViewModel.items.value?.let { items ->
                val newItems = arrayListOf<Item>()
                val oldHeaders = items.filterIsInstance<SubscribeHeader>()
                if (oldHeaders.isNotEmpty()) {
                    newItems.addAll(oldHeaders)
                }
                // Selection is applied again to the first priced copy, because the first active
                // product may have been dropped for lacking a price.
                afterProductsInfo.firstOrNull()?.isSelect = true
                newItems.addAll(afterProductsInfo)
                itemsData.value = newItems
            }

            // One PurchasedStateFlow per SKU whose state flow the data source provides; SKUs with
            // no flow are ignored.
            val skuStateFlowList = arrayListOf<Flow<Boolean>>()
            subs.forEach {
                val skuState = BillingHelper.dataSource?.getSkuStateFlow(it.sku)
                if (skuState != null) {
                    skuStateFlowList += PurchasedStateFlow(skuState)
                }
            }

            // Emits true while any watched subscription is purchased.
            val combinedStatusFlow = CombinedStatusFlow(skuStateFlowList.toTypedArray())
            // Launched separately so the indefinite collection does not hold back the "show"
            // report that follows.
            viewModelScope.launch {
                combinedStatusFlow.collect {
                    subscribedData.value = it
                    itemsData.value?.let { items ->
                        val newItems = arrayListOf<Item>()
                        // When subscribed, only the headers and a success row remain. Otherwise
                        // the current rows are kept with any success row removed.
                        if (it) {
                            val oldHeaders = items.filterIsInstance<SubscribeHeader>()
                            if (oldHeaders.isNotEmpty()) {
                                newItems.addAll(oldHeaders)
                            }
                            newItems.add(SubscribeSuccessFul())
                        } else {
                            newItems.addAll(items)
                            newItems.removeAll(SuccessFulFilter)
                        }
                        itemsData.value = newItems
                    }

                    val newState = it
                    if (AdManager.debug) {
                        Log.i("Subscribe", "saveSubscriptionState: newState = $newState")
                    }
                    // The same state is stored in Subscribe.initialized, persisted under
                    // "key_has_subscribe" and posted to Subscribe.subscribeState, so every
                    // emission overwrites all three.
                    Subscribe.initialized = newState
                    SpUtils.putBoolean("key_has_subscribe", it)
                    Subscribe.subscribeState.postValue(Subscribe.initialized)
                }
            }

            // Reports the listed products' SKUs and prices joined by "_", e.g. SKUs "a" and "b"
            // become "a_b".
            val subConfig = this@SubscribeViewModel.items.value?.filterIsInstance<ProductConfig>() ?: emptyList()
            trackSpec?.let { spec ->
                spec.putExtra("sku", subConfig.joinToString(separator = "_") { it.sku })
                spec.putExtra("price", subConfig.joinToString(separator = "_") { it.price })
                spec.costCnt = -1
                spec.unlockType = "0"
                TrackReporter.report("subscription_page", "show", spec)
            }
        }
        // Registered synchronously in init, so purchase results can arrive before loading has
        // finished.
        BillingHelper.addListener(listener)
    }

    override fun onCleared() {
        // Removal goes through dataSource; when dataSource is null, nothing is removed.
        BillingHelper.dataSource?.listeners?.remove(listener)
        selectedSku = ""
    }
}
