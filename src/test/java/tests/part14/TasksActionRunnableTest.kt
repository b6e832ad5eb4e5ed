package tests.part14

import com.bralerix.data.model.WallpaperItem
import com.bralerix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.StubServers
import tests.part8.wallpaperList
import tests.waitFor
import wallpaper.WallpaperListAdapter

/**
 * app.tasks.ActionRunnable kind 8, as the wallpaper list's scroll listener posts it at the list's end: the next page
 * of the category (the server pages by 20) is appended after the first.
 */
@RunWith(RobolectricTestRunner::class)
class TasksActionRunnableTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun theListsEndLoadsTheNextPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = wallpaperList(main, 0)
        val items = (list.adapter as WallpaperListAdapter).items
        // The first tab leads with the app's own wallpaper, then the category's.
        fun titles() = items.filterIsInstance<WallpaperItem>().drop(1).map { it.wallpaper.title }
        assertEquals(20, titles().size)

        list.scrollToPosition(items.lastIndex)
        waitFor { titles().size > 20 }
        assertEquals(listOf("Rose Hearts", "Heart Rain") + (1..20).map { "Love Note $it" }, titles())
    }
}
