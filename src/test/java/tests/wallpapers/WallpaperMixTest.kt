package tests.wallpapers

import android.os.Looper
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import mix.adapter.MixResourceAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StubServers
import tests.remoteValues
import tests.waitFor
import wallpaper.preview.WallpaperPreviewFragment

/**
 * The mix tab (remote config mix_resource_plan "1"): the first tab lists the content server's mix page
 * (`mix.adapter.MixResourceFragment`) after the app's own wallpaper; a tapped wallpaper opens its detail page.
 */
@RunWith(RobolectricTestRunner::class)
class WallpaperMixTest {
    @Before
    fun start() {
        StubServers.start()
        remoteValues(mapOf("mix_resource_plan" to "1"))
    }

    @After
    fun stop() {
        remoteValues(emptyMap())
        StubServers.stop()
    }

    @Test
    fun theMixTabListsItsWallpapersAndOpensOne() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = wallpaperList(main, 0, R.id.recycler_view)
        assertEquals("mix_wallpaper", main.wallpaperFragment.adapter!!.categories[0].type)
        val adapter = list.adapter as MixResourceAdapter
        assertEquals("Hot picks", main.wallpaperFragment.adapter!!.getPageTitle(0)) // the page's title names the tab
        val wallpapers = adapter.items.mapNotNull { it.item as? Wallpaper }.map { it.title }
        assertEquals(listOf("Heart Drops", "Heart Layers", "Green Hills"), wallpapers.drop(1))

        val position = adapter.items.indexOfFirst { (it.item as? Wallpaper)?.title == "Green Hills" }
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(WallpaperDetailNewActivity::class.java.name, open.component!!.className)
        val detail = Robolectric.buildActivity(WallpaperDetailNewActivity::class.java, open).setup().get()
        fun page() = detail.supportFragmentManager.fragments.filterIsInstance<WallpaperPreviewFragment>()
            .singleOrNull { it.isResumed }
        waitFor { page()?.previewViewModel?.wallpaper != null }
        assertEquals("Green Hills", page()!!.previewViewModel.wallpaper?.title)
    }

    @Test
    fun theMixListTakesItsRowsAgain() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = wallpaperList(main, 0, R.id.recycler_view)
        val adapter = list.adapter as MixResourceAdapter
        val rows = adapter.items.dropLast(1) // the rows without the trailing loading row
        // The page's rows arrive once more (a reload): the list shows them once, with no inconsistency.
        adapter.setItems(rows)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(rows.size + 1, adapter.itemCount)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(list.layoutManager!!.itemCount, adapter.itemCount)
    }
}
