package tests.diy

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.general.GeneralDialogFragment
import com.ikeyboard.theme.pink.rgb.heart.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StubServers

/** The photo action's error path: the camera action with the camera permission refused -> the explanation dialog -> its button opens the app's settings page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class PhotoPermissionTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun refusedCameraLeadsToTheAppSettings() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val creator = openCreator()
        val page = backgroundPage(creator, 1)
        // The second row is the camera action.
        page.requireView().findViewById<RecyclerView>(R.id.recyclerList).getChildAt(1).performClick()
        val request = shadowOf(creator).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        creator.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        var dialog: GeneralDialogFragment? = null
        assertTrue("the explanation dialog shows", idleUntil {
            dialog = page.childFragmentManager.findFragmentByTag("PermissionDialog") as GeneralDialogFragment?
            dialog?.view != null
        })
        // The shown dialog keeps its texts in its own arguments, so a restored one shows them again.
        assertTrue(dialog!!.requireArguments().getCharSequence("content", "").isNotEmpty())
        dialog!!.requireView().findViewById<View>(R.id.tvPositive).performClick()
        val settings = shadowOf(creator).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }
}
