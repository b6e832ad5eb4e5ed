package tests.wallpapers

import android.app.WallpaperManager
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import app.wallpaper.local.WallpapersLocalDataSource
import com.bralerix.data.model.WallpaperItem
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.result.ZaldaDexActivity
import com.bralerix.ui.wallpaper.detail.style3.WallpaperDetailActivity3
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
import remoteconfig.RemoteConfigHelper
import standin.server.StubServers
import tests.waitFor
import wallpaper.WallpaperListAdapter

/**
 * On the other detail page (remote config wallpaper_page_type "1"): WallpaperDetailActivity3's apply sheet sets
 * the lock screen; its result (app.dispatch2.WallpaperCallbacks) keeps the wallpaper among the user's and, past the
 * rating prompt, opens the result page.
 */
@RunWith(RobolectricTestRunner::class)
class WallpaperDetail3SetTest {
    @Before
    fun start() {
        StubServers.start()
        RemoteConfigHelper.valueCache["wallpaper_page_type"] = "1"
    }

    @After
    fun stop() {
        RemoteConfigHelper.valueCache.remove("wallpaper_page_type")
        StubServers.stop()
    }

    @Test
    fun theStyle3PageSetsTheLockScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = wallpaperList(main, 0)
        val position = (list.adapter as WallpaperListAdapter).items
            .indexOfFirst { it is WallpaperItem && it.wallpaper.title == "Rose Hearts" }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(WallpaperDetailActivity3::class.java.name, open.component!!.className)

        val detail = Robolectric.buildActivity(WallpaperDetailActivity3::class.java, open).setup().get()
        waitFor { detail.detailViewModel.currentWallpaper != null && detail.detailViewModel.lockState.value in listOf(1, 4) }
        assertEquals(View.VISIBLE, detail.binding.applyTV.visibility)
        setSheet(detail, detail.binding.applyTV) { it.screenLockButton }
        val manager = shadowOf(WallpaperManager.getInstance(detail))
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
        assertNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertTrue(runBlocking { WallpapersLocalDataSource.getWallpapers() }.any { it.title == "Rose Hearts" })

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // rate later
        shadowOf(Looper.getMainLooper()).idle()
        val result = shadowOf(detail).nextStartedActivity
        assertEquals(ZaldaDexActivity::class.java.name, result.component!!.className)
        assertTrue(detail.isFinishing)
    }
}
