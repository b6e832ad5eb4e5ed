package tests.part8

import tests.waitFor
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
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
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
import ui.puzzle.wallpaper.PuzzleSetWallpaperViewModel
import wallpaper.WallpaperHomeFragment

/**
 * Job 5 (puzzle): a template of the wallpaper tab's puzzle category opens the editor, which lays the user's photo into
 * the template's slot and saves the picture for the result page; a finished picture is set on both screens.
 * (The tab runs in a plain activity here: MainActivity does not start under Robolectric yet.)
 */
@RunWith(RobolectricTestRunner::class)
class PuzzleWallpaperTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun theTabOpensATemplateAndTheEditorSavesThePhotoLaidIntoIt() {
        val context = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = WallpaperHomeFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val pager = tab.requireView().findViewById<ViewPager2>(R.id.viewPager2)
        waitFor { (pager.adapter?.itemCount ?: 0) > 2 }
        pager.setCurrentItem(2, false) // the puzzle templates' category
        val pages = pager.getChildAt(0) as RecyclerView
        var list: RecyclerView? = null
        waitFor {
            list = pages.findViewHolderForAdapterPosition(2)?.itemView?.findViewById(R.id.moreRV)
            list?.findViewHolderForAdapterPosition(0) != null
        }
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(host).nextStartedActivity
        assertEquals(PuzzleWallpaperActivity::class.java.name, open.component!!.className)

        val editor = Robolectric.buildActivity(PuzzleWallpaperActivity::class.java, open).setup().get()
        val maker = editor.binding.makerView
        waitFor { maker.storyRecord?.layers?.size == 2 } // the template's background, then its photo slot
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
        val page = Robolectric.buildActivity(PuzzleZaldaDexActivity::class.java, result).setup().get()
        assertTrue(!page.isFinishing)
    }

    @Test
    fun thePictureIsSetOnBothScreens() {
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
