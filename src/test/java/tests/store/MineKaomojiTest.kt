package tests.store

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.db.source.BritenixGetUnlockedList
import app.db.source.BritenixSaveUnlocked
import app.mine.MineFragment
import app.talleto.BritenixManagementFragment
import app.talleto.TextArtFragment
import com.bralerix.ui.britenix.data.BritenixContent
import com.bralerix.ui.britenix.list.BritenixViewItem
import com.ikeyboard.theme.pink.rgb.heart.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tests.waitFor

/** Mine tab, kaomoji and text art: each page lists what is kept in the database; Edit shows the delete icons, a delete takes one off. */
@RunWith(RobolectricTestRunner::class)
class MineKaomojiTest {

    @Test
    fun listsKeptPacksAndRemovesOne() {
        val pack = BritenixViewItem("mine_kittens", "Kittens", null, null, listOf(BritenixContent("c1", "=^.^=")), 1, true)
        runBlocking { BritenixSaveUnlocked(pack.profile, pack.kbGroup) }
        fun kept() = runBlocking { BritenixGetUnlockedList(1) }.map { it.key }
        // The Mine tab (3), then its kaomoji tab (7).
        val page = openMinePage<BritenixManagementFragment>(7).second
        fun row(): View? {
            shadowOf(Looper.getMainLooper()).idle()
            page.recyclerView.measure(0, 0); page.recyclerView.layout(0, 0, 1080, 1920)
            return (0 until page.recyclerView.childCount).map { page.recyclerView.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tvName)?.text == "Kittens" }
        }
        waitFor { row() != null }
        assertEquals("=^.^=", row()!!.findViewById<TextView>(R.id.tvPreview)!!.text.toString())
        // Mine's Edit shows the page's delete icons.
        assertEquals(View.INVISIBLE, row()!!.findViewById<View>(R.id.iv_del)!!.visibility)
        (page.parentFragment as MineFragment).binding.titleView.performClick()
        assertEquals(View.VISIBLE, row()!!.findViewById<View>(R.id.iv_del)!!.visibility)

        row()!!.findViewById<View>(R.id.iv_del)!!.performClick()
        waitFor { "mine_kittens" !in kept() }
        assertFalse("mine_kittens" in kept())
        assertEquals(null, row())
    }

    @Test
    fun listsKeptTextArtAndRemovesOne() {
        val art = BritenixViewItem("mine_star", "Star", null, null, listOf(BritenixContent("s1", "*.*")), 2, true)
        runBlocking { BritenixSaveUnlocked(art.profile, art.kbGroup) }
        fun kept() = runBlocking { BritenixGetUnlockedList(2) }.map { it.key }
        // The Mine tab (3), then its text-art tab (5).
        val page = openMinePage<TextArtFragment>(5).second
        fun rows(): List<View> {
            shadowOf(Looper.getMainLooper()).idle()
            page.recyclerView.measure(0, 0); page.recyclerView.layout(0, 0, 1080, 1920)
            return (0 until page.recyclerView.childCount).map { page.recyclerView.getChildAt(it) }
                .filter { it.findViewById<TextView>(R.id.tvPreview)!!.text.toString() == "*.*" }
        }
        waitFor { rows().isNotEmpty() }
        (page.parentFragment as MineFragment).binding.titleView.performClick() // Edit
        assertEquals(View.VISIBLE, rows().single().findViewById<View>(R.id.iv_del)!!.visibility)

        rows().single().findViewById<View>(R.id.iv_del)!!.performClick()
        waitFor { "mine_star" !in kept() && rows().isEmpty() }
        assertFalse("mine_star" in kept())
        assertEquals(emptyList<View>(), rows())
    }
}
