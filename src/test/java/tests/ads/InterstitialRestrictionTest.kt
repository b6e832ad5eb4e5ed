package tests.ads

import ad.restrict.AdRestrictor
import androidx.recyclerview.widget.RecyclerView
import app.config.DetailExitItem
import ads2.AdManager
import app.sound.ui.SoundListFragment
import com.bralerix.sound.model.SoundItem
import com.bralerix.sound.ui.SoundDetailActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import com.kk.valtara.config.AdConfig
import com.kk.valtara.config.AdPosition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sound.SoundAdapter
import standin.server.StubServers
import tests.store.loaded
import tests.shell.StartPath

/**
 * An interstitial shows on the screen change that asks for one (a sound's page opened from the store's sound
 * list), within the restrictions of its config (cf_detail_exit_i: offset 1, limit 2): not on the first chance, then
 * twice, then no more.
 */
@RunWith(RobolectricTestRunner::class)
class InterstitialRestrictionTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun soundPageShowsItsInterstitial() {
        val main = StartPath.mainActivity()
        main.binding.themeIV.performClick() // the store tab, then its sound page
        StartPath.idle()
        val store = main.stickerFragment
        store.binding!!.tabLayout.getTabAt(store.soundTab)!!.select()
        StartPath.idle()
        val page = store.childFragmentManager.fragments.filterIsInstance<SoundListFragment>().single()
        val list = loaded(page.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!)
        val row = (list.adapter as SoundAdapter).items.indexOfFirst { it is SoundItem }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        StartPath.idle()

        Robolectric.buildActivity(SoundDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        assertTrue(AdTestSupport.closeShownAd())
    }

    @Test
    fun interstitialFollowsOffsetAndLimit() {
        AdTestSupport.startAds()
        val activity = AdTestSupport.activity()
        val shown = ArrayList<Boolean>()
        repeat(4) {
            DetailExitItem.show(activity)
            // A blocked slot loads nothing: wait for the ad only where the restriction lets it load.
            if (AdRestrictor.forOid("cf_detail_exit_i").allow()) AdTestSupport.idleUntil { DetailExitItem.isReady() }
            val didShow = DetailExitItem.hasCachedAd(activity)
            shown.add(didShow)
            if (didShow) AdTestSupport.closeShownAd()
        }
        assertEquals(listOf(false, true, true, false), shown)
    }

    @Test
    fun aConfigThatNoLongerListsAPositionLiftsItsRestriction() {
        try {
            AdRestrictor.applyConfig(AdConfig(adPositions = listOf(AdPosition("dropped_i", null, offset = 1))))
            assertFalse(AdRestrictor.forOid("dropped_i").allow())
            AdRestrictor.applyConfig(AdConfig(adPositions = emptyList()))
            assertTrue(AdRestrictor.forOid("dropped_i").allow())
        } finally {
            AdRestrictor.applyConfig(AdManager.loadLocalConfig()) // the app's own restrictions, for the other tests
        }
    }
}
