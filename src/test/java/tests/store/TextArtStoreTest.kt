package tests.store

import android.os.Looper
import android.view.View
import ads2.AdManager
import ads.scene.AdSceneManager
import androidx.recyclerview.widget.RecyclerView
import app.britenix.feed.BritenixListFragment
import app.db.source.BritenixGetUnlockedList
import app.unlock.UnlockSheetFragment
import com.bralerix.ui.britenix.detail.BriteNixContentActivity
import com.bralerix.ui.britenix.preview.BritenixPreviewActivity
import com.bralerix.ui.britenix.preview.BritenixPreviewFragment
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import galvedex.GalvedexRewardManager
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tests.remoteValues
import tests.assertOnScreen
import tests.waitFor
import track.event.UnlockRwEvent
import java.time.Duration

/** Text art / kaomoji: the store's kaomoji tab lists the catalog's packs; a pack's page adds it (kept in the database), then applies it, a locked one once the rewarded ad, loaded after the tap, has shown and paid; a text art's preview does the same. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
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
        // The pack's card and its Download button are on the screen.
        assertOnScreen(pack.findViewById(R.id.cardContent), unlock)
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

    @Test
    fun textArtPreviewAddsAndApplies() {
        enableKeyboard()
        // The store tab's text-art page (plan 2): a row opens the text art's preview.
        val (activity, page) = openStorePage<BritenixListFragment>(2)
        loaded(page.requireView().findViewById<RecyclerView>(R.id.rvList)!!, 1).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val preview = Robolectric.buildActivity(BritenixPreviewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val dialog = preview.supportFragmentManager.fragments.filterIsInstance<BritenixPreviewFragment>().single()
        val texts = loaded(dialog.requireView().findViewById<RecyclerView>(R.id.rvResList)!!, 1)
        // The preview's card and the text art the user taps are on the screen.
        assertOnScreen(dialog.requireView().findViewById(R.id.cvContent), texts.getChildAt(0))

        // A tap on a free text art adds it (the sheet shows the download), the sheet's Apply opens the try-out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        texts.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = preview.supportFragmentManager.fragments.filterIsInstance<UnlockSheetFragment>().single()
        val apply = sheet.requireView().findViewById<View>(R.id.btnApply)!!
        fun kept() = runBlocking { BritenixGetUnlockedList(2) }.map { it.key }
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            apply.visibility == View.VISIBLE && "britenix_heart" in kept()
        }
        assertTrue(kept().toString(), "britenix_heart" in kept())
        apply.performClick()
        assertEquals(TryoutKeyboardActivity::class.java.name, shadowOf(preview).nextStartedActivity.component!!.className)
    }

    @Test
    fun lockedPackIsUnlockedByTheRewardedAd() {
        AdManager.initialize(RuntimeEnvironment.getApplication())
        waitFor { AdManager.isInitialized() }
        // The kaomoji page's second pack is locked: its Unlock opens the unlock sheet.
        val (activity, page) = openStorePage<BritenixListFragment>(3)
        loaded(page.requireView().findViewById<RecyclerView>(R.id.rvList)!!).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pack = Robolectric.buildActivity(BriteNixContentActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val unlock = pack.findViewById<View>(R.id.btnUnlock)!!
        waitFor { unlock.visibility == View.VISIBLE }
        unlock.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = pack.supportFragmentManager.fragments.filterIsInstance<UnlockSheetFragment>().single()

        // The reward page's timeout is set and the preloaded ad is gone: the sheet's button loads the rewarded ad, which
        // shows once it has loaded (the ad stand-in's screen); once it has paid, the pack is kept and applies.
        remoteValues(mapOf("galvedex_reward_timeout_config" to """{"enable":true,"duration":3,"timeout":60000}"""))
        runBlocking { GalvedexRewardManager.fetchRewardConfig(true) }
        waitFor { UnlockRwEvent.Km.isReady() }
        while (AdSceneManager.findScene(UnlockRwEvent.Km.oid)!!.getCachedAd() != null) {}
        val shownBefore = ShadowDialog.getShownDialogs().size
        sheet.requireView().findViewById<View>(R.id.btnUnlockAd).performClick()
        val adScreen = { ShadowDialog.getShownDialogs().drop(shownBefore).lastOrNull { it.isShowing && it.window!!.decorView.findViewWithTag<View>("standin_ad_close") != null } }
        waitFor { shadowOf(Looper.getMainLooper()).idle(); adScreen() != null }
        // A pack of one kaomoji is kept as a kaomoji pack (type 1), the type of the page it came from.
        fun kept() = runBlocking { BritenixGetUnlockedList(1) }.map { it.key }
        assertFalse("britenix_love" in kept())
        adScreen()!!.window!!.decorView.findViewWithTag<View>("standin_ad_close").performClick()
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            pack.findViewById<View>(R.id.btnApply).visibility == View.VISIBLE
        }
        assertTrue(kept().toString(), "britenix_love" in kept())
        remoteValues(emptyMap())
        runBlocking { GalvedexRewardManager.fetchRewardConfig(true) }
    }
}
