package tests.part8

import tests.waitFor
import android.os.Looper
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.WallpaperItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StubServers
import wallpaper.WallpaperHomeViewModel
import wallpaper.WallpaperListViewModel

/** Job 1: the wallpaper tab's categories and a category's wallpapers come from the content server. */
@RunWith(RobolectricTestRunner::class)
class WallpaperBrowseTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun categoriesThenTheWallpapersOfOne() {
        val home = WallpaperHomeViewModel()
        home.fetchCategories()
        waitFor { home.categories.value != null }
        val categories = home.categories.value!!
        // The page's sections, the puzzle tab third, and the section of layout 42 as the auto-wallpaper tab.
        assertEquals(listOf("Love", "Nature", "puzzle_wallpaper", "Auto"),
            categories.map { if (it.type == "puzzle_wallpaper") it.type else it.title })
        assertEquals("auto_wallpaper", categories.last().type)

        val list = WallpaperListViewModel()
        list.wallpaperKey = categories[1].key
        list.wallpaperType = categories[1].type
        list.loadInitial()
        waitFor { list.items.value != null }
        val items = list.items.value!!
        val wallpapers = items.filterIsInstance<WallpaperItem>().map { it.wallpaper }
        assertEquals(listOf("Heart Drops", "Heart Layers", "Green Hills"), wallpapers.map { it.title })
        // Gravity, 4D and still: the types the list marks.
        assertEquals(listOf(3, 2, 0), wallpapers.map { it.type })
        // A native ad row follows the first row of three.
        assertTrue(items[3] is NativeAdItem)
    }
}
