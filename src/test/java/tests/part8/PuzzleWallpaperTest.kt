package tests.part8

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import com.bralerix.ui.maker.data.InsStoryTemplate
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.puzzle.wallpaper.PuzzleSetWallpaperViewModel
import wallpaper.WallpaperListViewModel

/**
 * Job 5 (puzzle): the puzzle tab lists the bundled templates, and a finished picture is set on both screens.
 * (The maker that lays the user's photo into a template, PhotoMakerView of issue 7, is not in the build yet.)
 */
@RunWith(RobolectricTestRunner::class)
class PuzzleWallpaperTest {
    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun templatesListedAndThePictureSetOnBothScreens() {
        val tab = WallpaperListViewModel()
        tab.wallpaperType = "puzzle_wallpaper"
        tab.loadInitial()
        waitFor { tab.items.value != null }
        assertEquals(listOf("puzzle_hearts", "puzzle_stars"),
            tab.items.value!!.filterIsInstance<InsStoryTemplate>().map { it.key })

        val context = RuntimeEnvironment.getApplication()
        val picture = File(context.cacheDir, "puzzle.png")
        picture.outputStream().use { Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val setter = PuzzleSetWallpaperViewModel()
        setter.apply(context, Uri.fromFile(picture), null)
        waitFor { setter.result.value != null }
        assertEquals(0, setter.result.value!!.content)
        val manager = shadowOf(WallpaperManager.getInstance(context))
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
    }
}
