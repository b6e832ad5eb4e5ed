package tests.switchboards

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.sticker.preview.StickerPreviewFragment
import clipboard.StickerManager
import com.bralerix.model.Sticker2
import com.bralerix.ui.list.StickerResViewItem
import com.ikeyboard.theme.pink.rgb.heart.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sticker.StickerAdapter
import sticker.StickerListFragment
import tests.store.StoreServers
import tests.store.loaded
import tests.store.openStorePage
import tests.waitFor

/**
 * app.callbacks3.ResultCallbackAdapter kind 1, as the store's sticker list sets it for its pack preview's result: when
 * the preview closes, the list re-reads which packs the keyboard has (here one added meanwhile) and shows it added.
 */
@RunWith(RobolectricTestRunner::class)
class ResultCallbackAdapterTest {
    @get:Rule
    val servers = StoreServers()

    @Test
    fun closingThePackPreviewShowsThePackAdded() {
        val page = openStorePage<StickerListFragment>(5).second
        val list = loaded(page.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!)
        fun pack() = (list.adapter as StickerAdapter).items.filterIsInstance<StickerResViewItem>().first()
        fun addedShown() = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnAdded).visibility
        assertFalse(pack().isAdded)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        StickerManager.getInstance().addSticker(RuntimeEnvironment.getApplication(),
            Sticker2.StickerGroup().apply { key = pack().res.key; name = pack().res.title })

        page.childFragmentManager.fragments.filterIsInstance<StickerPreviewFragment>().single().dismiss()
        waitFor { shadowOf(Looper.getMainLooper()).idle(); list.measure(0, 0); list.layout(0, 0, 1080, 1920); addedShown() == View.VISIBLE }
        assertEquals(View.VISIBLE, addedShown())
    }
}
