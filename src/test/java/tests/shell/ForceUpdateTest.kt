package tests.shell

import android.content.Intent
import android.graphics.Rect
import app.forceupdate.ForceUpdateDialog
import app.forceupdate.ForceUpdateHelper
import tests.remoteValues
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StubServers

/**
 * Force update: when the remote config asks for an update, the start shows the update dialog, which cannot be
 * dismissed, and its button opens the app's store page.
 */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateTest {
    /** ForceUpdateHelper asks once per process: this start is the first of a new process. */
    private val executed = ForceUpdateHelper::class.java.getDeclaredField("isExecuted").apply { isAccessible = true }
    private var wasExecuted = false
    private var wasEnabled = false

    @Before
    fun start() {
        StubServers.start()
        remoteValues(mapOf("force_update" to """{"enable":true,"text":"A new version is out","button":"Update",
            "package_name":"com.example.keys","gp_url":"market://details?id=com.example.keys"}"""))
        wasExecuted = executed.getBoolean(null)
        wasEnabled = ForceUpdateHelper.enable
        executed.setBoolean(null, false)
    }

    @After
    fun stop() {
        executed.setBoolean(null, wasExecuted)
        ForceUpdateHelper.enable = wasEnabled
        remoteValues(emptyMap())
        StubServers.stop()
    }

    @Test
    fun theStartAsksForTheUpdateAndItsButtonOpensTheStore() {
        val main = StartPath.mainActivity()
        val fm = main.supportFragmentManager
        StartPath.idleUntil { fm.findFragmentByTag("ForceUpdateDialogFragment") != null }
        val dialog = fm.findFragmentByTag("ForceUpdateDialogFragment") as ForceUpdateDialog
        assertEquals("A new version is out", dialog.binding.subtitleText.text.toString())
        assertFalse(dialog.isCancelable)
        val (button, message) = dialog.binding.titleText to dialog.binding.subtitleText
        tests.assertOnScreen(button, message)
        assertFalse("the button lies over the message", Rect().also { button.getGlobalVisibleRect(it) }.intersect(Rect().also { message.getGlobalVisibleRect(it) }))

        while (shadowOf(main).nextStartedActivity != null) Unit
        dialog.binding.titleText.performClick()
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.example.keys", store.dataString)
        assertEquals("com.android.vending", store.`package`)
    }
}
