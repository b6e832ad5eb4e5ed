package tests.part8

import android.os.Looper
import app.wallpaper.local.DeleteWallpaperJob
import app.wallpaper.local.WallpapersLocalDataSource
import app.wallpaper.repository.WallpaperRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StubServers
import wallpaper.manager.WallpaperManagerViewModel

/**
 * Job 3 (management, Mine tab): the wallpapers the user set are listed under their kind, and a deleted one is gone
 * from the list. (The expandable list screen itself waits for the Mine tab's list classes.)
 */
@RunWith(RobolectricTestRunner::class)
class WallpaperManagementTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    private fun load(): List<Pair<String, Int>> {
        val page = WallpaperManagerViewModel()
        page.fetchWallpapers()
        val deadline = System.currentTimeMillis() + 10_000
        while (page.wallpapers.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return page.wallpapers.value!!.map { it.wallpaper.title to it.wallpaper.groupIndex }
    }

    @Test
    fun setWallpapersAreListedAndOneIsDeleted() = runBlocking {
        val nature = WallpaperRepository.getWallpaperSectionList("wallpaper_nature", 0)!!.sections.single().items
        val drops = nature.first { it.title == "Heart Drops" }
        val hills = nature.first { it.title == "Green Hills" }
        // What the set-result handlers write once a wallpaper is applied.
        WallpapersLocalDataSource.writeHistory(hills)
        WallpapersLocalDataSource.writeHistory(drops)

        // Newest first; group 4 is gravity, 0 still pictures.
        assertEquals(listOf("Heart Drops" to 4, "Green Hills" to 0), load())

        DeleteWallpaperJob(drops)()
        assertEquals(listOf("Green Hills" to 0), load())
    }
}
