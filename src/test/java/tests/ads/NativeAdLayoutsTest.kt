package tests.ads

import ad.nativebanner.factory.NativeAdFactories
import android.app.Activity
import android.widget.FrameLayout
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The native layouts of every style that AdManager registers: each network's factory inflates its layout and finds
 * the views its binding and holder need.
 */
@RunWith(RobolectricTestRunner::class)
class NativeAdLayoutsTest {
    private val styles = listOf("200", "201", "202", "203", "204", "205", "206", "207", "208", "209", "210", "211",
        "215", "217", "300", "301", "302", "303", "304", "305")

    private fun field(name: String): Any = NativeAdFactories::class.java.getField(name).get(null)!!

    @Test
    fun everyStyleInflatesForEveryNetwork() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        for (style in styles) {
            val admob = (field("admob$style") as app.ads.nativead.NativeAdFactory).createBinding(parent)
            assertSame(style, admob.getRoot(), admob.getNativeAdView())
            assertNotNull(style, admob.getHeadlineView())
            assertNotNull(style, admob.getCallToActionView())
            if (style.startsWith("3")) assertNotNull(style, admob.getMediaView())

            val topOn = (field("topOn$style") as app.nativead.shower.NativeBindingFactory).createBinding(parent)
            assertSame(style, topOn.getRoot(), topOn.getNativeView())
            assertNotNull(style, topOn.getTitleView())
            assertNotNull(style, topOn.getAdChoiceView())

            val controller = (field("max$style") as app.nativead2.ControllerProvider).getController()
            val binder = MaxNativeAdViewBinder.Builder(controller.getState())
                .setTitleTextViewId(controller.getTitleViewId())
                .setCallToActionButtonId(controller.getCtaViewId())
                .setMediaContentViewGroupId(controller.getCount())
                .build()
            val max = MaxNativeAdView(binder, activity)
            assertNotNull(style, max.titleTextView)
            assertNotNull(style, max.callToActionButton)
            assertEquals(style, style.startsWith("3"), max.mediaContentViewGroup != null)
        }
    }

    @Test
    fun aLaterActivityInflatesWithItsOwnContext() {
        for (activity in listOf(Robolectric.buildActivity(Activity::class.java).setup().get(),
            Robolectric.buildActivity(Activity::class.java).setup().get())) {
            val parent = FrameLayout(activity)
            for (style in styles) {
                val admob = (field("admob$style") as app.ads.nativead.NativeAdFactory).createBinding(parent)
                assertSame(style, activity, admob.getRoot().context)
                val topOn = (field("topOn$style") as app.nativead.shower.NativeBindingFactory).createBinding(parent)
                assertSame(style, activity, topOn.getRoot().context)
            }
        }
    }
}
