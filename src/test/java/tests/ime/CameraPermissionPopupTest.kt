package tests.ime

import org.robolectric.RuntimeEnvironment
import android.widget.FrameLayout
import com.android.billingclient.api.r0_2
import app.theme2.ThemeManager
import com.bralerix.ui.PermissionRequestActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import keyboard.theme.render.KeyboardThemeResources
import keyboard.theme.render.ThemeConfig
import tests.remoteValues
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permission.PermissionPopupManager
import permission.PermissionRequestPopup

/**
 * Popups: with the remote switch on, a camera theme's keyboard asks for the camera in a popup
 * over the keys; its confirm button opens the permission request.
 */
@RunWith(RobolectricTestRunner::class)
class CameraPermissionPopupTest {
    private val previousTheme = ThemeManager.getInstance().currentTheme

    /** The remote config, the theme and the popup are kept by the process: put them back for the other tests. */
    @After
    fun restore() {
        remoteValues(emptyMap())
        PermissionPopupManager.getInstance().dismissCurrent()
        if (previousTheme != null) ThemeManager.getInstance().applyTheme(previousTheme)
    }

    @Test
    fun cameraThemeAsksForTheCamera() {
        val (host, popup) = showCameraPopup()
        assertTrue(popup.isShowing)
        assertEquals(host.activity.getString(R.string.request_camera_permission_title), popup.titleView.text.toString())

        popup.positiveButton.performClick()
        val started = shadowOf(host.activity.application).nextStartedActivity
        assertEquals(PermissionRequestActivity::class.java.name, started.component!!.className)
        assertArrayEquals(arrayOf("android.permission.CAMERA"), started.getStringArrayExtra("permissions"))
        assertFalse(popup.isShowing)
    }

    @Test
    fun aShowIntoAnotherContainerLeavesTheShownPopupWhereDismissRemovesIt() {
        val (host, popup) = showCameraPopup()

        popup.show(FrameLayout(host.activity), r0_2())
        popup.dismiss()
        assertFalse(popup.isShowing)
        assertNull(popup.view.parent)
    }

    /** Applies the camera theme with the camera switch on and opens the keyboard, which shows the camera popup. */
    private fun showCameraPopup(): Pair<ImeHost, PermissionRequestPopup> {
        remoteValues(mapOf("t_k" to "1"))
        val camera = KeyboardThemeResources(RuntimeEnvironment.getApplication(), "camera", "")
        camera.config2.toggleConfig = ThemeConfig.ToggleConfig().apply { soundEffects = true }
        ThemeManager.getInstance().applyTheme(camera)
        val host = ImeHost()
        return host to PermissionPopupManager.getInstance().currentPopup as PermissionRequestPopup
    }
}
