package tests.part4

import app.config.DetailExitItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 4: an interstitial shows on the screen change that asks for one, within the restrictions of its config
 * (cf_detail_exit_i: offset 1, limit 2): not on the first chance, then twice, then no more.
 */
@RunWith(RobolectricTestRunner::class)
class InterstitialRestrictionTest {
    @Test
    fun interstitialFollowsOffsetAndLimit() {
        AdTestSupport.startAds()
        val activity = AdTestSupport.activity()
        val shown = ArrayList<Boolean>()
        repeat(4) {
            DetailExitItem.show(activity)
            AdTestSupport.idleUntil { DetailExitItem.isReady() }
            val didShow = DetailExitItem.hasCachedAd(activity)
            shown.add(didShow)
            if (didShow) AdTestSupport.closeShownAd()
        }
        assertEquals(listOf(false, true, true, false), shown)
    }
}
