package tests.sdks

import app.analytics.UninstallTokenTask
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The messaging token is read by the app and handed on (here to AppsFlyer's uninstall tracking). */
@RunWith(RobolectricTestRunner::class)
class MessagingTokenTest {

    @Test
    fun tokenIsStableAndReachesUninstallTracking() {
        val task = FirebaseMessaging.getInstance().token
        val deadline = System.currentTimeMillis() + 5000
        while (!task.isComplete && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val token = task.result
        assertTrue(token.isNotEmpty())
        assertEquals(token, FirebaseMessaging.getInstance().a())

        UninstallTokenTask(token).invoke()
        assertEquals(token, AppsFlyerLib.getInstance().uninstallToken)
    }
}
