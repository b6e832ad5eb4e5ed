package tests.ime

import action.ActionEvent
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.source.BritenixDbHolder
import app.db.source.BritenixSaveUnlocked
import com.bralerix.inputmethod.keyboard.ui.view.`fun`.content.BaseFunContentPageView
import com.bralerix.ui.britenix.data.BritenixContent
import com.bralerix.ui.britenix.list.BritenixViewItem
import com.ikeyboard.theme.pink.rgb.heart.R
import keyboard.menu.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lanlera.FunContentPanel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rq.SylaTec
import tests.waitFor

/** The emoji entry opens the fun panel over the keys; an emoji, kaomoji or text art chosen there is typed into the field. */
@RunWith(RobolectricTestRunner::class)
class FunPanelTest {
    @Test
    fun chosenEmojiIsTyped() {
        val host = ImeHost()
        host.entry(R.drawable.btn_gif_emoji_inner).performClick() // the toolbar's emoji entry
        host.layout()
        val panel = AppUtils.getPanel<SylaTec>(ActionEvent.BOARD_EMOJI)!!

        var emoji: TextView? = null
        waitFor {
            host.layout()
            emoji = host.views(panel.container).filterIsInstance<RecyclerView>().filter { it.isShown }
                .flatMap { host.views(it) }.filterIsInstance<TextView>().firstOrNull { it.text.isNotEmpty() }
            emoji != null
        }
        val chosen = emoji!!.text.toString()
        emoji!!.performClick()
        host.layout()
        assertEquals(chosen, host.edit.text.toString())
    }

    @Test
    fun pageFetchEndingAfterTheCategoriesShrankDoesNotCrash() {
        val host = ImeHost()
        host.entry(R.drawable.btn_gif_emoji_inner).performClick()
        host.layout()
        val panel = AppUtils.getPanel<SylaTec>(ActionEvent.BOARD_EMOJI)!!
        var page: FunContentPanel? = null
        waitFor {
            host.layout()
            page = panel.container.contentPages[panel.container.currentType]?.callback as? FunContentPanel
            (page?.categories?.size ?: 0) > 1
        }
        val content = page!!
        val last = content.categories.size - 1
        val pageView = LayoutInflater.from(content.context).inflate(R.layout.fun_content_page_view, null) as BaseFunContentPageView
        val pending = content.ItemFetchCallback(pageView, last)
        // The categories are fetched again and come back fewer while the last page's items are on their way.
        content.onFetchCategoryFinish(listOf(content.categories[0]))
        pending.onFetchFinish(emptyList())
        host.layout()
    }

    /** A text art kept in the app, as the store keeps one. */
    private val art = BritenixViewItem("kb_star", "Star", null, null, listOf(BritenixContent("s1", "*.*")), 2, true)

    /** The database outlives the test: the kept text art and the entries typed (kept as recent) go again. */
    @After
    fun forgetKept() = runBlocking(Dispatchers.IO) {
        BritenixDbHolder.database.britenixDao().run {
            deleteProfile(art.profile)
            deleteKbGroup(art.kbGroup)
            (getRecentList(1) + getRecentList(2)).forEach { deleteRecent(it) }
        }
    }

    @Test
    fun kaomojiAndTextArtTabsTypeTheirEntries() {
        runBlocking { BritenixSaveUnlocked(art.profile, art.kbGroup) }
        val host = ImeHost()
        host.entry(R.drawable.btn_gif_emoji_inner).performClick()
        host.layout()
        val panel = AppUtils.getPanel<SylaTec>(ActionEvent.BOARD_EMOJI)!!

        /** Taps the bottom bar's tab (by its index), then the first entry of the category its page opens on; gives the entry's text. */
        fun typeFromTab(tab: Int): String {
            // Touched where the tab is drawn.
            val x = panel.bottomView.getChildAt(tab).let { it.left + it.width / 2f }
            val time = SystemClock.uptimeMillis()
            panel.bottomView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10f, 0))
            panel.bottomView.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, 10f, 0))
            var entry: TextView? = null
            waitFor {
                host.layout()
                val page = panel.container.contentPages[panel.container.currentType]?.callback as? FunContentPanel
                entry = page?.categories?.getOrNull(page.selectedIndex)?.let { page.viewPager.findViewWithTag<View>(it.key) }
                    ?.let { host.views(it) }?.filterIsInstance<TextView>()?.firstOrNull { it.text.isNotEmpty() && it.isShown }
                entry != null
            }
            entry!!.performClick()
            host.layout()
            return entry!!.text.toString()
        }
        // The kaomoji tab opens on the built-in faces.
        val face = typeFromTab(4)
        assertTrue(face, face in RuntimeEnvironment.getApplication().resources.getStringArray(R.array.emoticon_face))
        waitFor { host.edit.text.toString() == face }
        assertEquals(face, host.edit.text.toString())
        // The text-art tab opens on the kept text art.
        assertEquals("*.*", typeFromTab(3))
        waitFor { host.edit.text.toString() == face + "*.*" }
        assertEquals(face + "*.*", host.edit.text.toString())
    }
}
