package tests.part8

import tests.waitFor
import android.app.WallpaperManager
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.DialogWallpaperSetBinding
import app.wallpaper.repository.WallpaperRepository
import app.wallpaper.setup.WallpaperSetDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StubServers

/** Job 2 (set): the set dialog downloads the wallpaper's picture and puts it on the home screen only. */
@RunWith(RobolectricTestRunner::class)
class WallpaperSetTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun homeScreenButtonSetsTheDownloadedPicture() {
        val wallpaper = runBlocking { WallpaperRepository.getDetailWallpaper("wallpaper_rose_hearts") }!!
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("wallpaper_set", activity) { _, bundle -> result = bundle }
        val dialog = WallpaperSetDialog.newInstance(wallpaper, "test_page")
        dialog.show(activity.supportFragmentManager, "set_as")
        shadowOf(Looper.getMainLooper()).idle()

        (dialog.binding as DialogWallpaperSetBinding).wallpaperButton.performClick()
        waitFor { result != null }
        assertEquals(WallpaperManager.FLAG_SYSTEM, result!!.getInt("key_set_which"))
        val manager = shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()))
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
    }
}
