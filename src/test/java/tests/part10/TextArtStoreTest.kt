package tests.part10

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.britenix.feed.BritenixListFragment
import app.db.source.BritenixGetUnlockedList
import app.preferences.StickerStoreFragment
import com.bralerix.ui.britenix.detail.BriteNixContentActivity
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StubServers
import tests.waitFor
import java.time.Duration

/** Job 3 (text art / kaomoji): the store's kaomoji tab lists the catalog's packs; a pack's page adds it (kept in the database), then applies it. */
@RunWith(RobolectricTestRunner::class)
class TextArtStoreTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun storePackIsAddedAndApplied() {
        // The store tab (2), its kaomoji page (plan 3).
        val intent = MainActivity.create(RuntimeEnvironment.getApplication(), 2, 3)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val store = activity.supportFragmentManager.fragments.filterIsInstance<StickerStoreFragment>().single()
        val page = store.childFragmentManager.fragments.filterIsInstance<BritenixListFragment>().single()
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvList)!!
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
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
