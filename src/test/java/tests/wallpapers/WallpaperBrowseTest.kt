package tests.wallpapers

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.ui.main.MainActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StubServers
import tests.waitFor
import wallpaper.WallpaperListAdapter

/** The wallpaper tab of the main screen shows the categories, and a category's list its wallpapers. */
@RunWith(RobolectricTestRunner::class)
class WallpaperBrowseTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun theTabShowsTheCategoriesAndTheWallpapersOfOne() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = wallpaperList(main, 1)
        // The page's sections, the puzzle templates third, the section of layout 42 as the auto-wallpaper tab.
        val categories = main.wallpaperFragment.adapter!!.categories
        assertEquals(listOf("Love", "Nature", "puzzle_wallpaper", "Auto"),
            categories.map { if (it.type == "puzzle_wallpaper") it.type else it.title })
        assertEquals("auto_wallpaper", categories.last().type)

        val items = (list.adapter as WallpaperListAdapter).items
        val wallpapers = items.filterIsInstance<WallpaperItem>().map { it.wallpaper }
        assertEquals(listOf("Heart Drops", "Heart Layers", "Green Hills"), wallpapers.map { it.title })
        assertEquals(listOf(3, 2, 0), wallpapers.map { it.type }) // gravity, 4D, still: the types the list marks
        assertTrue(items[3] is NativeAdItem) // a native ad row follows the first row of three
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(card.width > 0 && card.height > card.width) // a portrait picture
    }

    @Test
    fun aTabAskedForBeforeTheCategoriesArriveIsShownOnceTheyArrive() {
        val open = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("key_target", 1).putExtra("key_child_tab", 10) // the wallpaper tab's DIY page
        val main = Robolectric.buildActivity(MainActivity::class.java, open).setup().get()
        val pager = main.wallpaperFragment.requireView().findViewById<ViewPager2>(R.id.viewPager2)
        waitFor { (pager.adapter?.itemCount ?: 0) > 0 && pager.currentItem != 0 }
        assertEquals("puzzle_wallpaper", main.wallpaperFragment.adapter!!.categories[pager.currentItem].type)
    }
}
