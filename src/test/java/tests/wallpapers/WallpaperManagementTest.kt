package tests.wallpapers

import android.os.Looper
import android.view.View
import app.wallpaper.local.WallpapersLocalDataSource
import app.wallpaper.repository.WallpaperRepository
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StubServers
import tests.waitFor
import wallpaper.manager.WallpaperDeleteViewHolder
import wallpaper.manager.WallpaperManagementFragment

/**
 * Management: the Mine tab's wallpaper page lists the wallpapers the user set under their kind; a tap opens
 * one's detail page, and in edit mode one is deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // the page scrolls: both kinds' rows are laid out at once on a phone-sized screen
class WallpaperManagementTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun theMineTabListsOpensAndDeletesTheSetWallpapers() {
        val nature = runBlocking { WallpaperRepository.getWallpaperSectionList("wallpaper_nature", 0) }!!.sections.single().items
        // What the set-result handlers write once a wallpaper is applied.
        runBlocking {
            WallpapersLocalDataSource.writeHistory(nature.first { it.title == "Green Hills" })
            WallpapersLocalDataSource.writeHistory(nature.first { it.title == "Heart Drops" })
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.myAppIV.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.mineFragment
        mine.binding.viewPager.setCurrentItem(1, false)
        var page: WallpaperManagementFragment? = null
        fun listed() = page?.viewModel?.wallpapers?.value?.map { it.wallpaper.title to it.wallpaper.groupIndex }
        waitFor {
            page = mine.childFragmentManager.fragments.filterIsInstance<WallpaperManagementFragment>().firstOrNull()
            listed() != null
        }
        assertEquals(listOf("Heart Drops" to 4, "Green Hills" to 0), listed()) // newest first; 4 gravity, 0 still

        // Groups and rows as shown: still pictures first (Green Hills), then gravity (Heart Drops).
        val rows = page!!.binding.recyclerView
        waitFor { rows.findViewHolderForAdapterPosition(3) is WallpaperDeleteViewHolder }
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(WallpaperDetailNewActivity::class.java.name, open.component!!.className)

        mine.binding.titleView.performClick() // Edit
        shadowOf(Looper.getMainLooper()).idle()
        val drops = rows.findViewHolderForAdapterPosition(3) as WallpaperDeleteViewHolder
        assertEquals(View.VISIBLE, drops.binding.ivDelete.visibility)
        drops.binding.ivDelete.performClick()
        waitFor { listed() == listOf("Green Hills" to 0) }
        assertEquals(listOf("Green Hills" to 0), listed())
        fun stored() = runBlocking { WallpapersLocalDataSource.getWallpapers() }.map { it.title }
        waitFor { stored().size == 1 } // the delete runs on the app's scope
        assertEquals(listOf("Green Hills"), stored())
    }
}
