package tests.wallpapers

import tests.assertOnScreen
import tests.waitFor
import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.bralerix.ui.main.MainActivity
import app.cropper.ImageCropper
import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity
import com.bralerix.ui.puzzle.result.PuzzleZaldaDexActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import geometry.bounds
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

/**
 * Puzzle: a template of the wallpaper tab's puzzle category opens the editor, which lays the user's photo into
 * the template's slot and saves the picture for the result page, whose Apply sets it on both screens.
 */
@RunWith(RobolectricTestRunner::class)
class PuzzleWallpaperTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun theTabOpensATemplateTheEditorSavesThePhotoLaidIntoItAndTheResultIsSet() {
        val context = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        wallpaperList(main, 2).findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the puzzle templates
        val open = shadowOf(main).nextStartedActivity
        assertEquals(PuzzleWallpaperActivity::class.java.name, open.component!!.className)

        val editor = Robolectric.buildActivity(PuzzleWallpaperActivity::class.java, open).setup().get()
        val maker = editor.binding.makerView
        waitFor { maker.storyRecord?.layers?.size == 2 }
        val slot = maker.storyRecord!!.layers[1] as ImageCropper

        // A tap on the slot opens the picker; the photo picked fills the slot.
        val center = slot.points.bounds()
        val down = SystemClock.uptimeMillis()
        maker.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, center.centerX(), center.centerY(), 0))
        maker.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, center.centerX(), center.centerY(), 0))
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

        // The result page's Apply opens the set sheet; "both" puts the picture on both screens and closes the page.
        val page = Robolectric.buildActivity(PuzzleZaldaDexActivity::class.java, result).setup().get()
        waitFor { page.binding.bgPreview.drawable != null && page.binding.ivResult.drawable != null } // the picture shows
        assertOnScreen(page.binding.ivClose, page.binding.tvApply)
        page.binding.tvApply.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page.supportFragmentManager.findFragmentByTag("puzzle_set")!!
        sheet.requireView().findViewById<View>(R.id.setAsBothTV).performClick()
        val manager = shadowOf(WallpaperManager.getInstance(context))
        waitFor { page.isFinishing }
        assertTrue(page.isFinishing)
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun aSlotsBoundsHoldCornersGivenFromTheRight() {
        // A slot's corners after a turn can start at its right-most, lowest point.
        assertEquals(RectF(0f, 0f, 10f, 10f), floatArrayOf(10f, 10f, 5f, 5f, 0f, 0f).bounds())
    }
}
