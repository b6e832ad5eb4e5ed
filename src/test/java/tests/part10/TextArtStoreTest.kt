package tests.part10

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.britenix.feed.BritenixListFragment
import app.db.source.BritenixGetUnlockedList
import com.bralerix.ui.britenix.detail.BriteNixContentActivity
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tests.waitFor
import java.time.Duration

/** Job 3 (text art / kaomoji): the store's kaomoji tab lists the catalog's packs; a pack's page adds it (kept in the database), then applies it. */
@RunWith(RobolectricTestRunner::class)
class TextArtStoreTest {
    @get:Rule
    val servers = StoreServers()

    @Test
    fun storePackIsAddedAndApplied() {
        // The store tab (2), its kaomoji page (plan 3).
        val (activity, page) = openStorePage<BritenixListFragment>(3)
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvList)!!
        loaded(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The pack's page: a free pack is added (a short download) and kept, then applied.
        val packIntent = shadowOf(activity).nextStartedActivity
        assertEquals(BriteNixContentActivity::class.java.name, packIntent.component!!.className)
        val pack = Robolectric.buildActivity(BriteNixContentActivity::class.java, packIntent).setup().get()
        val unlock = pack.findViewById<View>(R.id.btnUnlock)!!
        val apply = pack.findViewById<View>(R.id.btnApply)!!
        waitFor { unlock.visibility == View.VISIBLE }
        unlock.performClick()
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            apply.visibility == View.VISIBLE
        }
        val kept = runBlocking { BritenixGetUnlockedList(1) }.map { it.key }
        assertTrue(kept.toString(), "britenix_happy" in kept)
        apply.performClick()
        val tryout = shadowOf(pack).nextStartedActivity
        assertEquals(TryoutKeyboardActivity::class.java.name, tryout.component!!.className)
        assertEquals("britenix_happy", tryout.getStringExtra("extra_britenix_group_key"))
    }
}
