package tests.ai

import android.view.View
import android.view.ViewGroup
import com.android.billingclient.api.BillingClient
import com.ikeyboard.theme.pink.rgb.heart.R
import com.kk.subscribe.sdk.BillingHelper
import com.kk.subscribe.ui.SubscribeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import subscribe.Subscribe
import tests.waitFor

/** On screen: the subscription page lists its products; continue buys the selected one and the page turns VIP. */
@RunWith(RobolectricTestRunner::class)
class SubscribeScreenTest {
    private val unpaid = BillingClient.store

    @After
    fun restoreStore() {
        BillingClient.store = unpaid
        Subscribe.initialized = false
    }

    @Test
    fun selectedProductIsBoughtAndThePageTurnsVip() {
        val store = PayingStore(unpaid)
        BillingClient.store = store
        val page = Robolectric.buildActivity(SubscribeActivity::class.java).setup().get()
        val list = page.findViewById<ViewGroup>(R.id.recyclerItems)
        waitFor { tick(); texts(list).containsAll(listOf("Weekly /week", "Monthly /month", "Yearly /year")) }
        // The page registers its products with the store; the first one is selected.
        waitFor { tick(); BillingHelper.dataSource!!.skuDetails["app_full_sub_weekly"]?.value != null }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ctaGroup).visibility)

        page.findViewById<View>(R.id.continueLayout).performClick()
        // Bought counts as subscribed at once; the acknowledgement follows on its own (a refresh may send one more).
        waitFor { tick(); page.viewModel.subscribed.value == true && store.acknowledged.isNotEmpty() }
        assertEquals(listOf("t1"), store.acknowledged.distinct())
        assertEquals(View.GONE, page.findViewById<View>(R.id.ctaGroup).visibility)
        assertTrue(Subscribe.initialized)
    }
}
