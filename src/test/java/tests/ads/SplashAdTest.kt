package tests.ads

import ads.scene.AdSceneManager
import ads2.AdManager
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.bralerix.ui.entry.EntryActivity
import com.bralerix.ui.main.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import gdpr.consent.ConsentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tests.shell.StartPath
import tests.waitFor
import java.lang.ref.WeakReference
import java.time.Duration

/**
 * From the launcher: the splash initialises the ads (SDKs and the ad config) and, told so, shows its
 * app-open ad, whose paid impression reaches analytics and attribution; once it is closed the app goes on to
 * MainActivity, which, told too, preloads the shared ads.
 */
@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    @Test
    fun splashShowsItsAdThenGoesOn() {
        val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        val paid = { firebase.getLoggedEvents().filter { it.name == "Ad_Impression_Revenue" && it.params.getString("oid") == "splash" } }
        val before = paid().size to AppsFlyerLib.getInstance().getLoggedRevenues().size

        StartPath.mainActivity() // asserts the splash ends on MainActivity
        assertTrue(AdManager.isInitialized())
        assertTrue(AdSceneManager.scenes.size > 80)
        val event = paid().drop(before.first).single()
        assertEquals(0.002, event.params.getDouble("value"), 1e-9)
        assertTrue(AppsFlyerLib.getInstance().getLoggedRevenues().size > before.second)
        waitFor { wallpaper.state.UnlockRw.isReady() }
        assertTrue(wallpaper.state.UnlockRw.isReady())
    }

    @Test
    fun aListenerItsCallerDoesNotKeepIsToldOfInit() {
        AdTestSupport.startAds()
        AdManager.admobReady.set(false) // init not complete yet
        var told = false
        AdManager.addInitializedListener { told = true }
        val probe = WeakReference(Any())
        while (probe.get() != null) System.gc()
        AdManager.admobReady.set(true)
        AdManager.notifySdkInitialized()
        assertTrue(told)
    }

    @Test
    fun splashHeldByConsentGoesOnOnceConsentAllowsAds() {
        AdTestSupport.startAds()
        AdManager.admobReady.set(false) // no ad loads, so the splash goes on by its timeout
        val splash = Robolectric.buildActivity(EntryActivity::class.java, StartPath.launcherIntent()).setup()
        ConsentManager.adsBlocked = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertNull(shadowOf(splash.get()).nextStartedActivity)
        ConsentManager.adsBlocked = false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AdManager.admobReady.set(true)
        assertEquals(MainActivity::class.java.name, shadowOf(splash.get()).nextStartedActivity?.component?.className)
        splash.destroy()
    }
}
