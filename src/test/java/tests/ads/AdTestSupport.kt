package tests.ads

import ads2.AdManager
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.Button
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the ad tests share: the app's ads started as the splash starts them, and the placeholder ad screen. */
object AdTestSupport {
    /** Runs the main looper until [done] holds; the SDK stand-ins start on a background dispatcher. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The app's Application, with AdManager initialized from it (SDKs and the local ad config). */
    fun startAds(): Application {
        val app = RuntimeEnvironment.getApplication()
        AdManager.initialize(app)
        idleUntil { AdManager.isInitialized() }
        return app
    }

    fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Closes the placeholder screen of the full-screen ad that shows; false when none shows. */
    fun closeShownAd(): Boolean {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return false
        dialog.window!!.decorView.findViewWithTag<Button>("standin_ad_close").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return true
    }
}
