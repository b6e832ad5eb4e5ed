package tests.store

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.preferences.StickerManagementFragment
import clipboard.StickerManager
import com.alex.max.R as MaxR
import com.bralerix.model.Sticker2
import com.ikeyboard.theme.pink.rgb.heart.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tests.waitFor

/** Mine tab, stickers: the page lists the added sticker packs; a delete takes a pack off the keyboard. */
@RunWith(RobolectricTestRunner::class)
class MineStickersTest {

    @Test
    fun listsAddedPacksAndRemovesOne() {
        val app = RuntimeEnvironment.getApplication()
        StickerManager.getInstance().addSticker(app, Sticker2.StickerGroup().apply { key = "smiles"; name = "Smiles" })
        // The Mine tab (3), then its sticker tab (3).
        val page = openMinePage<StickerManagementFragment>(3).second
        val list = page.listView.autoMoreRecyclerView
        fun rows(): List<View> {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.icon2) != null }
        }
        waitFor { rows().isNotEmpty() }
        assertEquals(listOf("Smiles"), rows().map { it.findViewById<TextView>(MaxR.id.title)!!.text.toString() })

        rows().single().findViewById<View>(R.id.icon2)!!.performClick()
        waitFor { StickerManager.getInstance().getAddedStickers(app).isEmpty() }
        assertEquals(emptyList<String>(), StickerManager.getInstance().getAddedStickers(app).map { it.name })
        assertEquals(emptyList<View>(), rows())
    }
}
