package tests.switchboards

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.WallpaperItem
import com.bralerix.ui.list.StickerResViewItem
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sticker.StickerAdapter
import sticker.StickerListFragment
import standin.server.StubServers
import tests.store.loaded
import tests.store.openStorePage
import tests.wallpapers.wallpaperList
import tests.waitFor
import wallpaper.WallpaperListAdapter

/**
 * app.tasks.ActionRunnable kind 8, as the wallpaper list's scroll listener posts it at the list's end, and kind 9, as
 * the store's sticker list posts it: the next page of the category (the server pages by 20) is appended after the first.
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

    @Test
    fun theStickerListsEndLoadsTheNextPage() {
        // The store tab's sticker page (plan 5): the content stand-in's "Hearts" holds 21 packs.
        val list = loaded(openStorePage<StickerListFragment>(5).second.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!)
        fun titles() = (list.adapter as StickerAdapter).items.filterIsInstance<StickerResViewItem>().map { it.res.title }
        assertEquals(20, titles().size)

        // A short list window, so the list scrolls down to its end.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 300)
        list.scrollBy(0, 100_000)
        waitFor { shadowOf(Looper.getMainLooper()).idle(); titles().size > 20 }
        assertEquals(listOf("Love Notes", "Big Heart") + (1..19).map { "Heart Note $it" }, titles())
    }
}
