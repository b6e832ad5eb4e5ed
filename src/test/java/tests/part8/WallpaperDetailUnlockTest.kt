package tests.part8

import tests.waitFor
import android.os.Looper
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
 * Job 2 (detail, unlock, download): the detail page loads a locked live wallpaper and downloads its video; once
 * unlocked it opens unlocked the next time.
 */
@RunWith(RobolectricTestRunner::class)
class WallpaperDetailUnlockTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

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
