package tests.wallpapers

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.selledor.local.AutoChangeSettings
import app.ui.binding.ProfileBinding2
import app.ui.click.SelleDorSettingsFragment
import app.ui.click.SelleDorUnlockFragment
import com.bralerix.selledor.AutoWallpaperDetailActivity
import com.bralerix.selledor.SelleDorApplyDialog
import com.bralerix.selledor.service.AutoChangeWallpaperService
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.result.ZaldaDexActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StubServers
import tests.assertOnScreen
import tests.waitFor
import java.time.Duration

/**
 * Auto-change: the tab's auto wallpaper opens its page; set, start and apply hand its pictures to the
 * auto-change service and open the live-wallpaper chooser on it; once it is the wallpaper, the result page opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class AutoWallpaperApplyTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun theAutoWallpaperIsAppliedThroughItsSheets() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        wallpaperList(main, 3).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(AutoWallpaperDetailActivity::class.java.name, open.component!!.className)

        val detail = Robolectric.buildActivity(AutoWallpaperDetailActivity::class.java, open).setup().get()
        waitFor { detail.viewModel.childItems.value?.isNotEmpty() == true }
        val looper = shadowOf(Looper.getMainLooper())
        val sheets = detail.supportFragmentManager
        fun tap(view: android.view.View) { looper.idleFor(Duration.ofSeconds(1)); assertOnScreen(view); view.performClick(); looper.idle() } // debounced taps
        tap(detail.requireBinding().btnSet)
        tap(((sheets.findFragmentByTag("selleDorSetting") as SelleDorSettingsFragment).binding as ProfileBinding2).footerText)
        tap((sheets.findFragmentByTag("selleDorSelect") as SelleDorUnlockFragment).binding.tvStart)
        tap((sheets.findFragmentByTag("apply") as SelleDorApplyDialog).binding.btnApply)

        val service = ComponentName(detail, AutoChangeWallpaperService::class.java)
        val chosen = detail.viewModel.childItems.value!!.filter { it.isSelect }.map { it.url }
        assertTrue(chosen.isNotEmpty())
        assertEquals(chosen, AutoChangeSettings.userSetting!!.wallContent.list.map { it.url })
        val chooser = shadowOf(detail).nextStartedActivityForResult
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.action)
        assertEquals(service, chooser.intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))

        // The user picks it in the chooser.
        shadowOf(detail.application).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT")
        WallpaperManager::class.java.getMethod("setWallpaperComponent", ComponentName::class.java)
            .invoke(WallpaperManager.getInstance(detail), service)
        shadowOf(detail).receiveResult(chooser.intent, Activity.RESULT_OK, Intent())
        looper.idle()
        assertEquals(ZaldaDexActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        assertTrue(detail.isFinishing)
    }
}
