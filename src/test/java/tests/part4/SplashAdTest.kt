package tests.part4

import ads2.SplashAdSlot
import app.ads.base.BaseBannerAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import valvabex.AdListener2

/** Job 2: the splash loads its app-open ad, shows it, and hears it close so the app goes on. */
@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    @Test
    fun splashAdShowsAndCloses() {
        AdTestSupport.startAds()
        val activity = AdTestSupport.activity()
        val events = ArrayList<String>()
        SplashAdSlot.addListener(object : AdListener2 {
            override fun onAdLoaded(oid: String) { events.add("loaded") }
            override fun onAdLoadStarted(oid: String) {}
            override fun onAdShowed(oid: String) { events.add("showed") }
            override fun onAdClosed(oid: String) { events.add("closed") }
            override fun onRewardEarned(oid: String) {}
            override fun onAdEvent(event: BaseBannerAd?) {}
        })

        SplashAdSlot.show(activity)
        AdTestSupport.idleUntil { SplashAdSlot.isReady() }
        assertTrue(SplashAdSlot.hasCachedAd(activity))
        assertTrue(AdTestSupport.closeShownAd())

        assertEquals(listOf("loaded", "showed", "closed"), events)
        assertFalse(SplashAdSlot.hasCachedAd(activity))
    }
}
