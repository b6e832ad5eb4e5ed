package tests.store

import tests.waitFor
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.preferences.StickerStoreFragment
import app.zallerio.ZalleRioListFragment
import com.bralerix.ui.main.MainActivity
import com.bralerix.zallerio.ZalleRioDetailActivity
import com.bralerix.zallerio.ZalleRioLetterActivity
import app.config.LetterExitItem
import tests.ads.AdTestSupport
import com.bralerix.zallerio.model.ZalleRioResourceItem
import com.ikeyboard.theme.pink.rgb.heart.R
import app.ui.state.ItemStatus
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import generator.CoolFontGenerator
import zallerio.preview.ActionViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StubServers

/** Cool fonts: the store's cool-font tab lists the catalog's fonts; a font's page adds it and applies it to the keyboard. */
@RunWith(RobolectricTestRunner::class)
class CoolFontStoreTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun storeFontIsAddedAndApplied() {
        // The generator is one per process: fonts added by an earlier test go first.
        CoolFontGenerator.getManager().run { getAddedFonts().forEach { removeZalleRio(it) } }
        // The store tab (2), its cool-font page (plan 1).
        val intent = MainActivity.create(RuntimeEnvironment.getApplication(), 2, 1)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val store = activity.supportFragmentManager.fragments.filterIsInstance<StickerStoreFragment>().single()
        val page = store.childFragmentManager.fragments.filterIsInstance<ZalleRioListFragment>().single()
        waitFor { page.viewModel.items.value?.isNotEmpty() == true }
        val items = page.viewModel.items.value!!
        val fonts = items.filterIsInstance<ZalleRioResourceItem>().map { it.resource }
        assertEquals(listOf("Bubble", "Wide"), fonts.map { it.mPreview })
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = items.indexOfFirst { it is ZalleRioResourceItem }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The font's page: its action adds the font (a short download), then applies it.
        val detailIntent = shadowOf(activity).nextStartedActivity
        assertEquals(ZalleRioDetailActivity::class.java.name, detailIntent.component!!.className)
        val detail = Robolectric.buildActivity(ZalleRioDetailActivity::class.java, detailIntent).setup().get()
        waitFor { detail.viewModel.status.value == ItemStatus.ADD }
        clickAction(detail)
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
            detail.viewModel.status.value == ItemStatus.APPLY
        }
        assertTrue(CoolFontGenerator.getManager().isZalleRioAdded(fonts[0]))
        clickAction(detail)
        assertEquals("zallerio_bubble", CoolFontGenerator.getManager().getCurrentResource()!!.key)
        assertEquals(TryoutKeyboardActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun letterPageShowsItsExitAdOnBack() {
        AdTestSupport.startAds()
        val font = CoolFontGenerator.getManager().getResource("")!!
        val intent = ZalleRioLetterActivity.createIntent(RuntimeEnvironment.getApplication(), font)
        val letter = Robolectric.buildActivity(ZalleRioLetterActivity::class.java, intent).setup().get()
        AdTestSupport.idleUntil { LetterExitItem.isReady() }
        letter.onBackPressedDispatcher.onBackPressed()
        assertTrue(AdTestSupport.closeShownAd())
    }

    private fun clickAction(detail: ZalleRioDetailActivity) {
        val actions = detail.findViewById<RecyclerView>(R.id.recyclerList)
        actions.measure(0, 0); actions.layout(0, 0, 1080, 1920)
        (0 until actions.adapter!!.itemCount).mapNotNull { actions.findViewHolderForAdapterPosition(it) }
            .first { it is ActionViewHolder }.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
