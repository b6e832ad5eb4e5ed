package tests.wallpapers

import android.app.WallpaperManager
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import app.wallpaper.local.WallpapersLocalDataSource
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.result.ZaldaDexActivity
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.server.StubServers
import tests.waitFor
import wallpaper.WallpaperListAdapter
import wallpaper.preview.WallpaperPreviewFragment

/**
 * Detail, set: a wallpaper of the tab's list opens its detail page; its set button's sheet downloads the
 * picture and puts it on the home screen only; the wallpaper is kept among the user's and, past the rating prompt,
 * the result page opens.
 */
@RunWith(RobolectricTestRunner::class)
class WallpaperDetailSetTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun aListedWallpaperIsSetOnTheHomeScreenFromItsDetailPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = wallpaperList(main, 0)
        val position = (list.adapter as WallpaperListAdapter).items
            .indexOfFirst { it is WallpaperItem && it.wallpaper.title == "Rose Hearts" }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(WallpaperDetailNewActivity::class.java.name, open.component!!.className)

        val controller = Robolectric.buildActivity(WallpaperDetailNewActivity::class.java, open).setup()
        val detail = controller.get()
        var page: WallpaperPreviewFragment? = null
        waitFor {
            page = detail.supportFragmentManager.fragments.filterIsInstance<WallpaperPreviewFragment>()
                .firstOrNull { it.previewViewModel.wallpaper?.title == "Rose Hearts" }
            page?.realBinding?.ivSetup?.visibility == View.VISIBLE
        }
        val preview = page!!.binding
        assertTrue(preview.ivPreview.height > 0) // the page fills the pager
        val sheet = setSheet(detail, preview.ivSetup) { it.wallpaperButton }
        val manager = shadowOf(WallpaperManager.getInstance(detail))
        waitFor { manager.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
        waitFor { sheet.isRemoving || !sheet.isAdded } // the sheet reports the set and closes
        // The set wallpaper is kept among the user's (Mine's wallpapers page), and the rating prompt is offered.
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertTrue(runBlocking { WallpapersLocalDataSource.getWallpapers() }.any { it.title == "Rose Hearts" })

        // Past the prompt the result page opens and the detail closes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // rate later
        shadowOf(Looper.getMainLooper()).idle()
        val result = shadowOf(detail).nextStartedActivity
        assertEquals(ZaldaDexActivity::class.java.name, result.component!!.className)
        assertEquals("Rose Hearts", result.getParcelableExtra<Wallpaper>("wallpaper")!!.title)
        assertTrue(detail.isFinishing)
        assertTrue(!Robolectric.buildActivity(ZaldaDexActivity::class.java, result).setup().get().isFinishing)
    }
}
