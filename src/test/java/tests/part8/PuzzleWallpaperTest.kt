package tests.part8

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.cropper.ImageCropper
import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity
import com.bralerix.ui.puzzle.result.PuzzleZaldaDexActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StubServers
import ui.puzzle.wallpaper.PuzzleSetWallpaperViewModel
import wallpaper.WallpaperListViewModel

/**
 * Job 5 (puzzle): the puzzle tab lists the bundled templates, the editor lays the user's photo into a template's slot
 * and saves the picture for the result page, and a finished picture is set on both screens.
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
        val intent = Intent(context, PuzzleWallpaperActivity::class.java).putExtra("extra_from_story_template", template)
        val editor = Robolectric.buildActivity(PuzzleWallpaperActivity::class.java, intent).setup().get()
        val maker = editor.binding.makerView
        waitFor { maker.storyRecord?.layers?.size == 2 } // the background, then the photo slot
        val slot = maker.storyRecord!!.layers[1] as ImageCropper

        // A tap on the slot opens the picker; the photo picked fills the slot.
        val down = SystemClock.uptimeMillis()
        val x = maker.width / 2f
        val y = maker.height / 2f
        maker.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        maker.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        val pick = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = File(context.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor { slot.bitmap.width == 30 }
        assertEquals(30, slot.bitmap.width)

        // What the unlock sheet does once the rewarded ad pays out: the picture is saved and the result page opens.
        editor.showLoading()
        waitFor { shadowOf(editor).peekNextStartedActivity()?.component?.className == PuzzleZaldaDexActivity::class.java.name }
        val result = shadowOf(editor).nextStartedActivity
        assertEquals(PuzzleZaldaDexActivity::class.java.name, result.component!!.className)
        val saved = result.getParcelableExtra<Uri>("key_make_result_uri")!!
        assertTrue(File(saved.path!!).length() > 0)
        assertTrue(editor.isFinishing)
    }
}
