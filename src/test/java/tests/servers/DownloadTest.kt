package tests.servers

import android.graphics.BitmapFactory
import android.net.Uri
import app.diy.theme.DiyResDownloader
import app.wallpaper.download.downloadBoxElements
import app.wallpaper.repository.WallpaperRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StubServers

/** A gravity wallpaper from the catalog: its images are downloaded and read back as pictures. */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun gravityWallpaperImagesDownload() = runBlocking {
        val wallpaper = WallpaperRepository.getDetailWallpaper("wallpaper_heart_drops")!!
        val local = wallpaper.content.gravityImage!!.downloadBoxElements(RuntimeEnvironment.getApplication())
        assertEquals(2, local.elements.size)
        (local.elements.map { File(Uri.parse(it.url).path!!) } + File(local.bgUrl)).forEach {
            assertNotNull(it.path, BitmapFactory.decodeFile(it.path))
        }
    }

    @Test
    fun diyResourceTheServerLacksIsNotReportedDownloaded() = runBlocking {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "diy_button/button_gone.zip")
        assertFalse(DiyResDownloader.downloadFile(StubServers.content.baseUrl + "/files/button_gone.zip", file))
    }
}
