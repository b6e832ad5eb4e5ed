package tests.part3

import android.content.Context
import android.os.Looper
import app.analytics.AppsFlyerReporter
import com.bralerix.plugin.manager.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 2 (start-up work): the App's start records the app version and starts attribution (AppInitIoTask). */
@RunWith(RobolectricTestRunner::class)
class StartupWorkTest {

    @Test
    fun appStartRecordsVersionAndStartsAttribution() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val prefs = app.getSharedPreferences("NEW_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        val deadline = System.currentTimeMillis() + 10_000
        while ((prefs.getInt("last_version", 0) != 304 || !AppsFlyerReporter.conversionReceived) &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(304, prefs.getInt("last_version", 0))
        assertTrue(AppsFlyerReporter.conversionReceived)
    }
}
