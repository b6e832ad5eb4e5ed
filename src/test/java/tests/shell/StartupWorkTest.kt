package tests.shell

import android.content.Context
import app.analytics.AppsFlyerReporter
import app.prefs.PreferenceCache
import com.bralerix.plugin.manager.App
import com.welvarix.ssdk.ces.SdkCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Start-up work: the App's start records the app version and starts attribution (AppInitIoTask), and starts
 * the device-info SDK (SdkCore). */
@RunWith(RobolectricTestRunner::class)
class StartupWorkTest {

    @Test
    fun appStartRecordsVersionAndStartsAttribution() {
        val app = RuntimeEnvironment.getApplication() as App
        // What earlier starts in this process left behind.
        synchronized(PreferenceCache.lock) { PreferenceCache.values.clear() }
        AppsFlyerReporter.conversionReceived = false

        app.onCreate()

        val prefs = app.getSharedPreferences("NEW_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        assertEquals(304, prefs.getInt("last_version", 0))
        assertTrue(AppsFlyerReporter.conversionReceived)
    }

    @Test
    fun appStartCreatesDeviceSdkWithItsInstallId() {
        val app = RuntimeEnvironment.getApplication() as App
        // An earlier start in this process leaves its SdkCore; each start below creates it anew.
        val instance = SdkCore::class.java.getDeclaredField("instance").apply { isAccessible = true }
        instance.set(null, null)

        app.onCreate()

        assertEquals(0, SdkCore.getInitState())
        assertSame(app, SdkCore.getInstance().context)
        val prefs = app.getSharedPreferences("ssdk", Context.MODE_PRIVATE)
        val iid = prefs.getString("iid", "")!!
        assertTrue(iid.isNotEmpty())
        instance.set(null, null)
        app.onCreate()
        assertEquals(iid, prefs.getString("iid", ""))
    }
}
