package tests.livewallpapers

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.os.Build
import android.os.Looper
import com.garnera.wallpaper.service.Mot3DWallpaperService
import com.garnera.wallpaper.unlock.Mot3DInstallDialog
import android.view.View
import android.widget.TextView
import com.garnera.wallpaper.unlock.MotDetailActivity
import java.io.File
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.wallpaper.mot3d.Mot3DListFragment
import com.bralerix.ui.main.MainActivity
import com.garnera.wallpaper.preview.MotPreviewActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import remoteconfig.RemoteConfigHelper
import standin.server.StubServers
import tests.waitFor

/**
 * On a 64-bit Arm device with the 3D tab switched on by the remote config, the wallpaper tab lists the 3D
 * wallpapers; one opens its preview, the preview's download opens the detail page, whose apply offers to set it;
 * setting it saves the scene for the 3D wallpaper service and opens the system's live-wallpaper chooser on that service.
 */
@RunWith(RobolectricTestRunner::class)
class MotWallpaperTest {
    private val abis = Build.SUPPORTED_ABIS

    @Before
    fun start() {
        StubServers.start()
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", arrayOf("arm64-v8a"))
        RemoteConfigHelper.valueCache["wallpaper_asmr_wallpaper"] = """{"enable":true,"title":"3D"}"""
    }

    @After
    fun stop() {
        RemoteConfigHelper.valueCache.remove("wallpaper_asmr_wallpaper")
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", abis)
        StubServers.stop()
    }

    @Test
    fun theTabOpensAPreviewWhoseDetailPageSetsIt() {
        val app = RuntimeEnvironment.getApplication()
        val detail = openSetDialog()
        install(detail)!!.requireView().findViewById<View>(R.id.setAsWallpaperTV).performClick()
        waitFor { shadowOf(detail).peekNextStartedActivity() != null }
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
        val service = chooser.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!
        assertEquals(Mot3DWallpaperService::class.java.name, service.className)
        assertEquals("1;0", File(app.filesDir, "motphys_wallpaper_asset").readText())
    }

    @Test
    fun theSetButtonsHideWhileSettingAndComeBackWhenTheChooserIsCancelled() {
        val detail = openSetDialog()
        val set = install(detail)!!.requireView().findViewById<View>(R.id.setAsWallpaperTV)
        set.performClick()
        assertEquals(View.GONE, set.visibility)
        waitFor { shadowOf(detail).peekNextStartedActivity() != null }
        shadowOf(detail).receiveResult(shadowOf(detail).nextStartedActivity, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, set.visibility)
    }

    private fun install(detail: MotDetailActivity) =
        detail.supportFragmentManager.findFragmentByTag("SetWallpaper") as Mot3DInstallDialog?

    /** From the wallpaper tab to the detail page of the first 3D wallpaper, with its set dialog open. */
    private fun openSetDialog(): MotDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.create(app, 1, 0)).setup().get()
        val pager = main.wallpaperFragment.requireView().findViewById<ViewPager2>(R.id.viewPager2)
        waitFor { (pager.adapter?.itemCount ?: 0) > 2 }
        pager.setCurrentItem(1, false)
        fun list(): RecyclerView? = main.wallpaperFragment.childFragmentManager.fragments.filterIsInstance<Mot3DListFragment>()
            .firstOrNull()?.view?.findViewById(R.id.recycler_view)
        waitFor { list()?.findViewHolderForAdapterPosition(0) != null }
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val preview = shadowOf(main).nextStartedActivity
        assertEquals(MotPreviewActivity::class.java.name, preview.component!!.className)

        val previewPage = Robolectric.buildActivity(MotPreviewActivity::class.java, preview).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        val player = previewPage.mUnityPlayer
        val download = (0 until player.childCount).map { player.getChildAt(it) }
            .filterIsInstance<TextView>().single { it.text == app.getString(R.string.download) }
        download.performClick()
        val detailIntent = shadowOf(previewPage).nextStartedActivity
        assertEquals(MotDetailActivity::class.java.name, detailIntent.component!!.className)

        val detail = Robolectric.buildActivity(MotDetailActivity::class.java, detailIntent).setup().get()
        // A free wallpaper: the sheet offers apply at once.
        waitFor { detail.unlockDialog?.view != null && detail.viewModel.progressData.value == 10 }
        detail.unlockDialog!!.requireView().findViewById<View>(R.id.tvApply).performClick()
        waitFor { install(detail)?.view != null }
        return detail
    }
}
