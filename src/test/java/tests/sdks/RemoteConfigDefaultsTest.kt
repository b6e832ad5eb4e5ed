package tests.sdks

import app.callbacks3.CallbackAdapter
import com.google.android.gms.tasks.Tasks
import java.io.File
import newtheme.NewThemeRedDotState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remoteconfig.RemoteConfigHelper

/** The in-app defaults reach the code that reads remote config, and a failed fetch keeps them. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigDefaultsTest {

    @Test
    fun defaultsReachReadersAndSurviveAFailedFetch() {
        assertTrue(NewThemeRedDotState.isNewThemeEnabled())
        assertEquals("{\"enable\":false}", RemoteConfigHelper.getString("force_update"))
        assertEquals("", RemoteConfigHelper.getString("no_such_key"))

        // There is no remote-config server here: the fetch fails and the defaults stay.
        val fetch = qg.f_2.b().a()
        val deadline = System.currentTimeMillis() + 5000
        while (!fetch.isComplete && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertFalse(fetch.isSuccessful)
        assertEquals("1", RemoteConfigHelper.getStringWithoutCache("new_theme"))
    }

    @Test
    fun activationClearsTheFetchedFileAndKeepsTheActivatedOne() {
        val remoteConfig = qg.f_2.b()
        val activated = File(remoteConfig.a.filesDir, "frc_firebase_activate.json").apply { writeText("{}") }
        val fetched = File(remoteConfig.a.filesDir, "frc_firebase_fetch.json").apply { writeText("{}") }
        assertEquals(true, CallbackAdapter(remoteConfig).then(Tasks.forResult(null)))
        assertTrue(activated.exists())
        assertFalse(fetched.exists())
    }
}
