package tests.part6

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.home.KeyboardHomeFragment
import app.ui.ralvetra.RalveTraListFragment
import com.bralerix.data.model.pack.RalveTraItem
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.themes.group.detail.RalveTraDetailActivity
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

/** Job 5: the keyboard tab's "Love" category lists theme packs; a pack opens its page. */
@RunWith(RobolectricTestRunner::class)
class ThemePackTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun packOpensItsPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<KeyboardHomeFragment>().single()
        waitFor { home.homePagerAdapter.categories.size > 1 }
        home.binding.viewPager2.currentItem = 1
        waitFor { home.childFragmentManager.fragments.any { it is RalveTraListFragment } }
        val tab = home.childFragmentManager.fragments.filterIsInstance<RalveTraListFragment>().single()
        waitFor { tab.adapter.items.any { it is RalveTraItem } }
        val first = tab.adapter.items.indexOfFirst { it is RalveTraItem }
        val list = tab.binding.recyclerView
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(list, adapter.getItemViewType(first))
        adapter.bindViewHolder(row, first)
        row.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(RalveTraDetailActivity::class.java.name, opened.component!!.className)

        val page = Robolectric.buildActivity(RalveTraDetailActivity::class.java, opened).setup().get()
        assertEquals("Love Pack", page.binding.titleTV.text.toString())
    }
}
