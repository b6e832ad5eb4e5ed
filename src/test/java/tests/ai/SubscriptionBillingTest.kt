package tests.ai

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import billing.BuyResultListener
import billing.PurchasedStateFlow
import billing.SkuState
import com.android.billingclient.api.BillingClient
import com.kk.subscribe.sdk.BillingHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import subscribe.RefreshSubscribeState
import subscribe.Subscribe
import subscribe.SubscribeInitializer
import tests.waitFor

/** The subscription's billing layer over the store stand-in (unpaid), and over a paying store set here. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionBillingTest {
    private val weekly = "app_full_sub_weekly"
    private val states = mutableListOf<SkuState>()
    private val listener = object : BuyResultListener {
        override fun onBuyResult(process: SkuState) {
            states += process
        }
    }
    private val unpaid = BillingClient.store

    @After
    fun restoreStore() {
        BillingClient.store = unpaid
    }

    private fun start() {
        SubscribeInitializer(RuntimeEnvironment.getApplication()).run()
        BillingHelper.addListener(listener)
        BillingHelper.addSkus(listOf(weekly), BillingClient.SkuType.SUBS)
        waitFor { tick(); BillingHelper.dataSource!!.skuDetails[weekly]?.value != null }
    }


    @Test
    fun unpaidStoreListsProductsButNeverSells() {
        assertTrue("the app's start sets billing up", BillingHelper.initialized.get() && BillingHelper.dataSource != null)
        start()
        val price = BillingHelper.toProductPrice(weekly, BillingHelper.dataSource!!.skuDetails[weekly]!!.value)
        assertEquals("$1.99", price.price)
        assertEquals(3, price.getPeriodDay())

        BillingHelper.launchBillingFlow(Robolectric.buildActivity(Activity::class.java).setup().get(), weekly)
        waitFor { tick(); SkuState.CANCELED in states }
        assertEquals(listOf(SkuState.SKU_BUY_START, SkuState.IN_PURCHASE, SkuState.CANCELED), states)
        assertFalse(runBlocking { PurchasedStateFlow(BillingHelper.dataSource!!.getSkuStateFlow(weekly)).first() })

        BillingHelper.launchBillingFlow(Robolectric.buildActivity(Activity::class.java).setup().get(), "unknown_sku")
        waitFor { tick(); SkuState.SKU_BUY_FAIL in states }
    }

    @Test
    fun paidPurchaseIsAcknowledgedAndCountsAsSubscribed() {
        val store = PayingStore(unpaid)
        BillingClient.store = store
        start()
        BillingHelper.launchBillingFlow(Robolectric.buildActivity(Activity::class.java).setup().get(), weekly)
        waitFor { tick(); SkuState.SUCCESSFUL in states && store.acknowledged.isNotEmpty() }
        // A refresh asks the store again: one begun at the start may still hand on the purchases it read before the buy.
        val refresh = Subscribe.scope.launch { RefreshSubscribeState().run() }
        waitFor { tick(); refresh.isCompleted }
        assertEquals(weekly, BillingHelper.findPurchase(weekly)!!.products.single())
        assertTrue(runBlocking { PurchasedStateFlow(BillingHelper.dataSource!!.getSkuStateFlow(weekly)).first() })
        assertTrue(Subscribe.subscriptionSkus.contains(weekly))
    }
}
