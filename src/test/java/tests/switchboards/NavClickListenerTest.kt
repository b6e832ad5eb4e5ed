package tests.switchboards

import android.os.Looper
import android.view.View
import com.bralerix.ai.chat.activity.AiChatListActivity
import com.bralerix.ui.PartnerWebPageActivity
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.settings.AppSettingsActivity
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
import standin.server.StubServers
import tests.remoteValues
import tests.waitFor

/**
 * app.listener2.NavClickListener, as MainActivity and its home tab set it: a tab view's click shows that tab
 * (kind 6), the toolbar's "more" opens the app settings (kind 7), the AI entry opens the chat list with the
 * page it was tapped on (kind 3), the wallpaper tab's partner icon opens the partner page (kind 9).
 */
@RunWith(RobolectricTestRunner::class)
class NavClickListenerTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() {
        remoteValues(emptyMap())
        StubServers.stop()
    }

    @Test
    fun tabClicksShowTheTabAndToolbarClicksOpenTheirScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()

        main.binding.wallpaperIV.performClick()
        looper.idle()
        assertEquals(1, main.currentTab)
        assertTrue(main.wallpaperFragment.isAdded && !main.wallpaperFragment.isHidden)
        assertTrue(main.homeFragment.isHidden)
        assertTrue(main.binding.wallpaperIV.isSelected)
        assertFalse(main.binding.keyboardPreviewIV.isSelected)

        main.binding.aiArtEnter.performClick()
        val chat = shadowOf(main).nextStartedActivity
        assertEquals(AiChatListActivity::class.java.name, chat.component?.className)
        assertEquals(main.wallpaperFragment.getPageName(), chat.getStringExtra("key_source"))

        main.binding.keyboardPreviewIV.performClick()
        looper.idle()
        assertEquals(0, main.currentTab)
        val more = (main.homeFragment.binding as app.ui.binding.MainTabsBinding).appMore
        tests.assertOnScreen(more)
        more.performClick()
        assertEquals(AppSettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun theWallpaperTabsPartnerIconOpensThePartnerPage() {
        remoteValues(mapOf("galvedex_config" to "0")) // "0" switches the wallpaper tab's partner entry on
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.wallpaperIV.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val entry = main.wallpaperFragment.binding.ivPartnerEntry
        waitFor { entry.visibility == View.VISIBLE }
        entry.performClick()
        val page = shadowOf(main).nextStartedActivity
        assertEquals(PartnerWebPageActivity::class.java.name, page.component?.className)
        assertTrue(page.getStringExtra("extra_url")!!.contains("/scene?sk=icon_main_list"))
    }
}
