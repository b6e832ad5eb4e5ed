package tests.part7

import app.diy.background.DiyBackgroundFragment
import app.torrazo.track.TorraZoTracker
import com.google.android.material.tabs.TabLayout
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.create.CreateThemeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.StubServers

/**
 * Job 1: the home tab's DIY intent opens the creator with its tab pages (background first).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class CreateThemeTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    private fun openCreator(): CreateThemeActivity {
        val app = RuntimeEnvironment.getApplication()
        // The intent the home tab's DIY entry builds (HomeTabFragment.onCreateTheme).
        val intent = CreateThemeActivity.buildIntent(app, TorraZoTracker.createPageSpec("Home"), false)
        assertEquals(CreateThemeActivity::class.java.name, intent.component!!.className)
        val creator = Robolectric.buildActivity(CreateThemeActivity::class.java, intent).setup().get()
        idleUntil { creator.supportFragmentManager.fragments.any { it is DiyBackgroundFragment && it.isResumed } }
        return creator
    }

    @Test
    fun creatorOpensOnItsBackgroundPage() {
        val creator = openCreator()
        // Background, button, sound, font (and the effect page where key effects run).
        assertTrue(creator.pageAdapter.itemCount >= 4)
        assertEquals(creator.pageAdapter.itemCount, creator.findViewById<TabLayout>(R.id.tab_layout).tabCount)
        assertTrue(creator.supportFragmentManager.fragments.any { it is DiyBackgroundFragment && it.isResumed })
    }
}
