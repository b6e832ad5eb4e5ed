package tests.diy

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.diy.background.BackgroundAdapter
import app.diy.background.DiyBackgroundFragment
import app.diy.ui.ItemViewHolder
import app.theme2.ThemeManager
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.complete.TorraZoCompleteActivity
import com.quaberia.diy.theme.complete.model.TorraZoState
import com.quaberia.diy.theme.create.model.hasBgUnlockForVideo
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import com.zalrara.kikaguide.moduleBussiness.Lock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.StubServers
import tests.ads.AdTestSupport
import theme.ui.CreateThemeViewModel

/** The save's unlock: a locked background makes the completion screen's save ask to unlock; the rewarded ad unlocks it and the theme is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class DiyUnlockTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun rewardedAdUnlocksTheLockedBackgroundAndTheThemeIsSaved() {
        AdTestSupport.startAds()
        val creator = openCreator()
        val list = {
            creator.supportFragmentManager.fragments.filterIsInstance<DiyBackgroundFragment>().first()
                .requireView().findViewById<RecyclerView>(R.id.recyclerList)
        }
        val items = { (list().adapter as BackgroundAdapter).items }
        // The content server's "Pink Night" background needs a rewarded ad.
        assertTrue(idleUntil { items().any { it is DiyBackgroundItem && it.lock.type == Lock.LOCK_VIDEO } })
        val position = items().indexOfFirst { it is DiyBackgroundItem && it.lock.type == Lock.LOCK_VIDEO }
        list().scrollToPosition(position)
        idleUntil { list().findViewHolderForAdapterPosition(position) != null }
        list().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val model = ViewModelProvider(creator)[CreateThemeViewModel::class.java]
        assertTrue(idleUntil { model.buildCompleteTheme(creator.trackSpec).lockGroup.hasBgUnlockForVideo && model.bgBitmapLiveData.value != null })

        creator.findViewById<View>(R.id.tvSave).performClick()
        val complete = Robolectric.buildActivity(TorraZoCompleteActivity::class.java, shadowOf(creator).nextStartedActivity).setup().get()
        val unlock = complete.sharedViewModel
        assertTrue(idleUntil { unlock.themeStateData.value != null })
        assertEquals(TorraZoState.STATE_UNLOCK, unlock.themeStateData.value)
        // The save asks to unlock: the unlock sheet lists the background.
        complete.findViewById<View>(R.id.btnAction).performClick()
        val rows = { complete.downloadDialog?.takeIf { it.isShowing() }?.binding?.recyclerList }
        assertTrue(idleUntil { rows()?.findViewHolderForAdapterPosition(0) != null })
        val sheetDialog = complete.downloadDialog!!.dialog
        (rows()!!.findViewHolderForAdapterPosition(0) as ItemViewHolder).binding.centerText.performClick()
        // The rewarded ad shows; closed after its reward, the background is unlocked.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() !== sheetDialog })
        assertTrue(AdTestSupport.closeShownAd())
        assertTrue(idleUntil { unlock.isAllUnlocked() })
        val apply = complete.downloadDialog!!.binding.btnApply
        assertTrue("the sheet offers to save", idleUntil { apply.isShown })
        apply.performClick()
        assertTrue("the theme is saved", idleUntil { complete.diyViewModel.savedThemeLive.value != null })
        val theme = complete.customTheme!!
        assertTrue(unlock.pendingKeys.contains("0"))
        assertTrue(idleUntil { ThemeManager.getInstance().customThemes.any { it.id == theme.timeStamp.toString() } })
    }
}
