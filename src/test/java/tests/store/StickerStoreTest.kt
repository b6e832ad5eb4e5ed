package tests.store

import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sticker.preview.StickerPreviewFragment
import clipboard.StickerManager
import com.bralerix.ui.list.StickerResViewItem
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sticker.StickerListFragment
import tests.assertOnScreen
import tests.waitFor
import java.time.Duration

/** Stickers: the store's sticker tab lists the catalog's packs; a pack's preview adds it to the keyboard, then applies it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class StickerStoreTest {
    @get:Rule
    val servers = StoreServers(keyboardOn = true)

    @Test
    fun storePackIsAddedAndApplied() {
        val app = RuntimeEnvironment.getApplication()
        // The store tab (2), its sticker page (plan 5).
        val (activity, page) = openStorePage<StickerListFragment>(5)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        loaded(list)
        tests.assertOnScreen(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The pack's preview: a tap on a sticker adds the pack (a short download), the next applies it.
        val preview = page.childFragmentManager.fragments.filterIsInstance<StickerPreviewFragment>().single()
        val pager = preview.requireView().findViewById<ViewGroup>(R.id.pagerSticker)!!
        // The stickers the user taps are on the screen.
        assertOnScreen(pager)
        fun tapSticker() {
            val pages = (pager.getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView
            pages.measure(0, 0); pages.layout(0, 0, 1080, 1920)
            pages.getChildAt(0).performClick()
        }
        tapSticker()
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            preview.stickerViewModel.progress.value == 5
        }
        assertEquals(listOf("Love Notes"), StickerManager.getInstance().getAddedStickers(app).map { it.name })
        tapSticker()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TryoutKeyboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aReloadShowsTheFirstPageOnce() {
        // What the page's retry does: the first page is fetched again and takes the list's place.
        val model = openStorePage<StickerListFragment>(5).second.viewModel
        fun packs(list: List<Any>?) = list.orEmpty().count { it is StickerResViewItem }
        waitFor { packs(model.stickersLiveData.value) == 20 }
        val shown = mutableListOf<List<Any>?>()
        model.stickersLiveData.observeForever { shown += it }
        shown.clear()
        model.fetchInitial()
        waitFor { shown.any { it != null } }
        assertEquals(20, packs(shown.first { it != null }))
    }
}
