package tests.themes

import android.os.Looper
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import app.home.KeyboardHomeFragment
import app.home.ThemeListFragment
import com.bralerix.data.model.ThemePageItem
import com.bralerix.model.app.Item
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StubServers
import tests.waitFor

/** The keyboard tab lists the theme categories; a category's theme opens the theme detail page. */
@RunWith(RobolectricTestRunner::class)
class ThemeBrowseTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun categoryThemeOpensTheDetailPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<KeyboardHomeFragment>().single()
        waitFor { home.homePagerAdapter.categories.size > 3 }
        assertEquals(listOf("Hot", "Love", "Cute", "Neon"), home.homePagerAdapter.categories.map { it.title })

        // The "Cute" tab: a category's theme list.
        home.binding.viewPager2.currentItem = 2
        waitFor { home.childFragmentManager.fragments.any { it is ThemeListFragment } }
        val tab = home.childFragmentManager.fragments.filterIsInstance<ThemeListFragment>().single()
        waitFor { tab.adapter?.items?.any { it is ThemePageItem } == true }
        val first = tab.adapter!!.items.indexOfFirst { it is ThemePageItem }
        val list = tab.binding.recyclerList
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(list, adapter.getItemViewType(first))
        adapter.bindViewHolder(row, first)
        // The card's click is debounced by 500 ms of uptime; Robolectric's clock starts at 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(ThemeDetailActivity::class.java.name, detail.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals("Kitty Paw", detail.getParcelableExtra<Item>("key_item")!!.name)
    }

    /** The "Neon" tab's theme list, which holds more themes than one page. */
    private fun openNeonTab(): ThemeListFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<KeyboardHomeFragment>().single()
        waitFor { home.homePagerAdapter.categories.size > 3 }
        home.binding.viewPager2.currentItem = 3
        val neon = {
            home.childFragmentManager.fragments.filterIsInstance<ThemeListFragment>()
                .firstOrNull { it.viewModel.category == "kbtheme_new" }
        }
        waitFor { neon()?.adapter?.items?.any { it is ThemePageItem } == true }
        return neon()!!
    }

    @Test
    fun furtherPageIsNotifiedWithItsFooter() {
        val tab = openNeonTab()
        val adapter = tab.binding.recyclerList.adapter!!
        var notified = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { notified = adapter.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { notified += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { notified -= itemCount }
        })
        val shown = adapter.itemCount
        tab.viewModel.loadMore()
        waitFor { adapter.itemCount > shown }
        assertEquals(adapter.itemCount, notified)
    }

    @Test
    fun refreshAfterTheLastPageLoadsFurtherPagesAgain() {
        val viewModel = openNeonTab().viewModel
        while (viewModel.hasMore) {
            viewModel.loadMore()
            waitFor { !viewModel.isLoadingMore }
        }
        viewModel.loadInitial()
        waitFor { !viewModel.isLoading }
        assertEquals(20, viewModel.loadedCount)
        viewModel.loadMore()
        waitFor { !viewModel.isLoadingMore }
        assertEquals(40, viewModel.loadedCount)
    }
}
