package tests.part8

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.util.Size
import android.util.SizeF
import android.view.MotionEvent
import app.cropper.ImageCropper
import com.bralerix.ui.maker.PhotoMakerView
import com.bralerix.ui.maker.data.InsStoryTemplate
import com.bralerix.ui.maker.data.InsStoryTemplateLayer
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import puzzle.wallpaper2.PuzzleWallpaperViewModel
import standin.server.StubServers
import ui.puzzle.wallpaper.PuzzleSetWallpaperViewModel
import wallpaper.WallpaperListViewModel

/**
 * Job 5 (puzzle): the puzzle tab lists the bundled templates, the editor lays the user's photo into a template's slot
 * and saves the picture, and a finished picture is set on both screens. (The editor's screen, PuzzleWallpaperActivity,
 * comes in with the start's closure; its view model and canvas are driven here as the screen joins them.)
 */
@RunWith(RobolectricTestRunner::class)
class PuzzleWallpaperTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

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

    @Test
    fun theEditorLaysThePhotoIntoTheSlotAndSavesThePicture() {
        val context = RuntimeEnvironment.getApplication()
        val template = InsStoryTemplate("p", "P", null, "https://cdn.themes.example/files/preview/p_bg.png",
            listOf(InsStoryTemplateLayer(0, "https://cdn.themes.example/files/preview/p_slot.png", 0.25f, 0.25f, 0.75f, 0.75f)))
        val editor = PuzzleWallpaperViewModel()
        editor.editTemplate(template, SizeF(400f, 800f))
        editor.loadInitialStory(template)
        waitFor { editor.loadingLiveData.value == false }
        val record = editor.recordLiveData.value!!
        assertEquals(2, record.layers.size) // the background, then the photo slot

        val maker = PhotoMakerView(context)
        maker.storyRecord = record
        maker.layout(0, 0, 400, 800)
        var picks = 0
        maker.setOnLayerClick { picks++ }
        val down = SystemClock.uptimeMillis()
        maker.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200f, 400f, 0))
        maker.onTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 200f, 400f, 0))
        assertEquals(1, picks)
        assertTrue(maker.selectedLayer === record.layers[1])

        val photo = File(context.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        editor.handlePickImageResult(Uri.fromFile(photo))
        waitFor { editor.bitmapLiveData.value != null }
        val picked = editor.bitmapLiveData.value!!.content
        assertEquals(30, picked.width)
        (maker.activeLayer!!.layer as ImageCropper).bitmap = picked

        val picture = maker.createFinalBitmap(Size(200, 400))!!
        editor.saveBitmap(picture)
        waitFor { editor.uriLiveData.value != null }
        assertTrue(File(editor.uriLiveData.value!!.path!!).length() > 0)
    }
}
