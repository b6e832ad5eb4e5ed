package tests.wallpapers

import tests.waitFor
import android.app.WallpaperManager
import android.content.ComponentName
import android.os.Looper
import android.view.View
import com.bralerix.data.model.WallpaperItem
import com.bralerix.ui.detail.DetailFragment
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import com.tallatro.videowallpaper.VideoWallpaperService
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import tests.shell.StartPath
import wallpaper.WallpaperListAdapter
import wallpaper.preview.WallpaperPreviewFragment
import app.wallpaper.local.WallpapersLocalDataSource
import app.wallpaper.repository.WallpaperRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StubServers
import wallpaper.preview.WallpaperPreviewViewModel

/**
 * Detail, unlock, download: from the start, a locked live wallpaper's unlock sheet shows the rewarded ad;
 * once watched the wallpaper is unlocked and set. The detail page loads it and downloads its video; once unlocked it
 * opens unlocked the next time.
 */
@RunWith(RobolectricTestRunner::class)
class WallpaperDetailUnlockTest {
    @Before
    fun start() {
        StubServers.start()
        WallpapersLocalDataSource.cache.clear() // no wallpaper unlocked yet
    }

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun theRewardedAdUnlocksTheWallpaperToSet() {
        val main = Robolectric.buildActivity(MainActivity::class.java, StartPath.launch()).setup().get()
        val list = wallpaperList(main, 0)
        val position = (list.adapter as WallpaperListAdapter).items
            .indexOfFirst { it is WallpaperItem && it.wallpaper.title == "Heart Rain" }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(WallpaperDetailNewActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        var page: WallpaperPreviewFragment? = null
        waitFor {
            page = detail.supportFragmentManager.fragments.filterIsInstance<WallpaperPreviewFragment>()
                .firstOrNull { it.previewViewModel.wallpaper?.title == "Heart Rain" }
            page?.realBinding?.ivUnlock?.visibility == View.VISIBLE
        }
        page!!.binding.ivUnlock.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = detail.supportFragmentManager.findFragmentByTag("unlock") as DetailFragment
        val shownBefore = ShadowDialog.getShownDialogs().size
        sheet.requireView().findViewById<View>(R.id.unlockButton).performClick()
        // The rewarded ad's screen (the ad stand-in's placeholder); closing it after it played pays the reward.
        val adScreen = { ShadowDialog.getShownDialogs().drop(shownBefore).lastOrNull { it.isShowing && it.window!!.decorView.findViewWithTag<View>("standin_ad_close") != null } }
        waitFor { adScreen() != null }
        adScreen()!!.window!!.decorView.findViewWithTag<View>("standin_ad_close").performClick()
        val apply = sheet.requireView().findViewById<View>(R.id.applyButton)
        waitFor { apply.visibility == View.VISIBLE }
        assertEquals(4, page!!.previewViewModel.state.value) // unlocked: the set button replaces the unlock button
        assertEquals(View.VISIBLE, page!!.binding.ivSetup.visibility)

        val setAs = setSheet(detail, apply) { it.wallpaperButton }.binding
        // A live wallpaper is only set as the wallpaper: the lock screen and both are not offered.
        assertEquals(listOf(View.GONE, View.GONE), listOf(setAs.screenLockButton.visibility, setAs.bothButton.visibility))
        waitFor { shadowOf(detail).peekNextStartedActivity() != null } // the video downloaded, the live chooser opens
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
        assertEquals(VideoWallpaperService::class.java.name,
            chooser.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!.className)
    }

    @Test
    fun lockedWallpaperDownloadsAndStaysUnlocked() {
        val listed = runBlocking { WallpaperRepository.getWallpaperSectionList("wallpaper_love", 0) }!!
            .sections.single().items.first { it.title == "Heart Rain" }

        val page = WallpaperPreviewViewModel()
        page.initWallpaper(listed)
        waitFor { page.content.value != null }
        assertEquals(2, page.state.value) // locked: the unlock button shows
        val video = File(page.content.value!!.videoUri!!.path!!)
        assertTrue(video.length() > 0)

        // What the page does once the rewarded ad pays out.
        WallpaperRepository.markUnlocked(page.wallpaper)
        waitFor { runBlocking { page.findUnlockWallpaperState(page.wallpaper!!) } != null }

        val again = WallpaperPreviewViewModel()
        again.initWallpaper(listed)
        waitFor { again.content.value != null }
        assertEquals(1, again.state.value) // unlocked: the set button shows
    }
}
