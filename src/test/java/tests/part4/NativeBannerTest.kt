package tests.part4

import android.widget.FrameLayout
import app.config.FeedNabItem
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Screens

/** Job 3: a screen's native banner slot fills its container with an ad's title, body and call to action. */
@RunWith(RobolectricTestRunner::class)
class NativeBannerTest {
    @Test
    fun bannerSlotFillsItsContainer() {
        AdTestSupport.startAds()
        val activity = AdTestSupport.activity()
        val container = FrameLayout(activity)
        activity.setContentView(container)

        FeedNabItem.attachBanner(container, activity)
        AdTestSupport.idleUntil { container.childCount > 0 }

        val texts = Screens.texts(container)
        assertTrue(texts.toString(), texts.contains("Stand-in ad"))
        assertTrue(texts.toString(), texts.contains("Open"))
    }
}
