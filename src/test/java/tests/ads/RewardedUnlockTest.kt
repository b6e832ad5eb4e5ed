package tests.ads

import ads2.RewardAdSlot
import app.config.UnlockRwItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An unlock loads its rewarded ad, shows it, and reports the reward to the caller before the close. */
@RunWith(RobolectricTestRunner::class)
class RewardedUnlockTest {
    @Test
    fun rewardedSlotReportsItsReward() {
        AdTestSupport.startAds()
        val activity = AdTestSupport.activity()
        val events = ArrayList<String>()
        val listener = object : RewardAdSlot() {
            override fun onAdLoaded(oid: String) { events.add("loaded") }
            override fun onAdClosed(oid: String) { super.onAdClosed(oid); events.add("closed, reward=$rewardEarned") }
        }
        UnlockRwItem.addListener(listener)

        UnlockRwItem.show(activity)
        AdTestSupport.idleUntil { UnlockRwItem.isReady() }
        assertTrue(UnlockRwItem.hasCachedAd(activity))
        assertTrue(AdTestSupport.closeShownAd())

        assertEquals(listOf("loaded", "closed, reward=true"), events)
    }
}
