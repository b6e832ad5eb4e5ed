package tests.themes

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.KeyboardHomeFragment
import app.theme2.ThemeManager
import app.ui.ralvetra.LoadMoreScrollListener
import app.ui.ralvetra.RalveTraListFragment
import com.bralerix.data.model.pack.RalveTraItem
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.themes.group.detail.RalveTraDetailActivity
import com.bralerix.ui.themes.group.keyboard.KeyboardThemePreviewViewModel
import com.bralerix.ui.themes.group.keyboard.RalveTraKeyboardDetailFragment
import com.ikeyboard.theme.pink.rgb.heart.R
import java.time.Duration
import ralvetra.unlock.RalveTraUnlockFragment3
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StubServers
import tests.assertOnScreen
import tests.waitFor

/** The keyboard tab's "Love" category lists theme packs; a pack opens its page with its tabs and unlock panel. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class ThemePackTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    /** Opens the main screen's pack tab and waits for its first page of packs. */
    private fun packTab(): RalveTraListFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<KeyboardHomeFragment>().single()
        waitFor { home.homePagerAdapter.categories.size > 1 }
        home.binding.viewPager2.currentItem = 1
        waitFor { home.childFragmentManager.fragments.any { it is RalveTraListFragment } }
        val tab = home.childFragmentManager.fragments.filterIsInstance<RalveTraListFragment>().single()
        waitFor { tab.adapter.items.any { it is RalveTraItem } }
        return tab
    }

    /** Opens the main screen's pack tab and taps its first pack; returns the intent that the tap starts. */
    private fun tapFirstPack(): Intent {
        val tab = packTab()
        val activity = tab.requireActivity()
        val first = tab.adapter.items.indexOfFirst { it is RalveTraItem }
        val list = tab.binding.recyclerView
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(list, adapter.getItemViewType(first))
        adapter.bindViewHolder(row, first)
        row.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }

    /** Opens the first pack's page and waits for its three tabs. */
    private fun openFirstPack(): RalveTraDetailActivity {
        val page = Robolectric.buildActivity(RalveTraDetailActivity::class.java, tapFirstPack()).setup().get()
        waitFor { page.binding.tabLayout.tabCount == 3 }
        return page
    }

    @Test
    fun packOpensItsPage() {
        val opened = tapFirstPack()
        assertEquals(RalveTraDetailActivity::class.java.name, opened.component!!.className)

        val page = Robolectric.buildActivity(RalveTraDetailActivity::class.java, opened).setup().get()
        assertEquals("Love Pack", page.binding.titleTV.text.toString())
        // Once the pack's pictures are fetched, the page has a tab for each thing the pack holds.
        val tabs = page.binding.tabLayout
        waitFor { tabs.tabCount == 3 }
        assertEquals(listOf("Keyboard", "Wallpaper", "Cool Font"), (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab_content).text.toString()
        })
        // The quick-set bar opens the unlock panel with one row per item, each unlocked on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.binding.rlQuickSet.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.binding.flUnlockContent.visibility)
        val panel = page.unlockFragment as RalveTraUnlockFragment3
        assertEquals(listOf("keyboard", "wallpaper", "cool_font"), panel.adapter.items.map { it.type })
        // What the user taps there: the quick-set bar, the panel's rows and its Unlock button.
        assertOnScreen(page.binding.rlQuickSet, panel.binding.rvPack.getChildAt(0), panel.binding.flUnlock)
    }

    @Test
    fun listAsksForNoPageAfterTheLast() {
        val tab = packTab()
        val asked = StubServers.content.requests.size
        // The server marked the first page as the last; a scroll at the list's end fetches nothing more.
        val list = tab.binding.recyclerView
        list.scrollBy(0, list.height) // lays the list out to its end
        LoadMoreScrollListener(list.layoutManager as GridLayoutManager, tab).onScrolled(list, 0, 10)
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(StubServers.content.requests.drop(asked).none { it.path.startsWith("/v1/api/pack/category/") })
    }

    @Test
    fun panelOpenedAgainSlidesAwayOnBack() {
        val page = openFirstPack()
        // The panel is opened and closed with Back, then opened again; Back slides the new panel away.
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            page.binding.rlQuickSet.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            page.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        }
        val panel = page.unlockFragment as RalveTraUnlockFragment3
        assertTrue(panel.binding.root.translationY > 0f)
    }

    @Test
    fun downloadedKeyboardIsAppliedFromItsTab() {
        val page = openFirstPack()
        val tab = page.supportFragmentManager.fragments.filterIsInstance<RalveTraKeyboardDetailFragment>().single()
        val keyboard = ViewModelProvider(page)[KeyboardThemePreviewViewModel::class.java]
        // The pack's keyboard theme is downloaded (what the tab's Download button starts); the tab then offers Apply.
        keyboard.startDownload()
        waitFor { keyboard.getStatusCodeLive().value == 6 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tab.binding.btnApply.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ThemeManager.isApplied("theme.kitty.paw"))
    }
}
