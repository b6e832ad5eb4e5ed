package tests.store

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import clipboard.StickerManager
import com.bralerix.ui.Sticker2ContentActivity
import com.bralerix.ui.list.StickerResViewItem
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sticker.StickerAdapter
import sticker.StickerListFragment
import tests.waitFor
import java.time.Duration

/**
 * Stickers, a pack's page: it lists the pack's stickers; Download adds the pack to the keyboard and
 * hands it back as the page's result; Apply opens the try-out. No screen of the tree opens this page, so the
 * test opens it with the extra its view model reads, on a pack of the store's sticker tab.
 */
@RunWith(RobolectricTestRunner::class)
class Sticker2ContentTest {
    @get:Rule
    val servers = StoreServers()

    @Test
    fun packPageListsStickersAndAddsThePack() {
        val app = RuntimeEnvironment.getApplication()
        val page = openStorePage<StickerListFragment>(5).second
        val list = loaded(page.requireView().findViewById<RecyclerView>(R.id.recycler_view))
        val group = (list.adapter as StickerAdapter).items.filterIsInstance<StickerResViewItem>().first().res.toStickerGroup()
        fun added() = StickerManager.getInstance().getAddedStickers(app).map { it.key }
        assertFalse(group.key in added())

        val intent = Intent(app, Sticker2ContentActivity::class.java).putExtra("group", group)
        val activity = Robolectric.buildActivity(Sticker2ContentActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(group.name, activity.binding.stickerTextView.text.toString())
        assertTrue(group.stickers.size > 1)
        assertEquals(group.stickers.size, loaded(activity.binding.stickerRecyclerView).adapter!!.itemCount)

        activity.binding.idleView.performClick()
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            activity.binding.extractedView.visibility == View.VISIBLE
        }
        assertTrue(group.key in added())
        assertEquals(32768, shadowOf(activity).resultCode)
        assertEquals(group.key, shadowOf(activity).resultIntent.getParcelableExtra<com.bralerix.model.Sticker2.StickerGroup>("group")!!.key)

        activity.binding.extractedView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TryoutKeyboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
