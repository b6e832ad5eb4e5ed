package tests.themes

import android.content.Intent
import android.os.Looper
import app.theme2.ThemeManager
import com.bralerix.model.app.Item
import com.bralerix.ui.themes.detail.style2.ThemeDetailStyle2Activity
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import java.time.Duration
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
import theme.detail.ApplyState
import tests.waitFor

/** The second detail layout, opened on a theme, loads it with a feed of themes and downloads it, then applies it. */
@RunWith(RobolectricTestRunner::class)
class ThemeDetailStyle2Test {
    @Before
    fun start() {
        StubServers.start()
        // The theme lists and the applied theme are the process's: read again from this test's (empty) files, and
        // the default theme applied (another test applies this theme's pack).
        val manager = ThemeManager.getInstance()
        manager.refreshThemes()
        manager.applyTheme(manager.getDefaultTheme(RuntimeEnvironment.getApplication()))
    }

    @After
    fun stopServers() = StubServers.stop()

    /** Opens the second layout on the pink heart theme and waits for its button state and feed. */
    private fun openPage(): ThemeDetailStyle2Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ThemeDetailStyle2Activity::class.java)
            .putExtra("key_source", "theme_detail_feed").putExtra("key_item", Item().apply { key = "theme_pink_heart" })
        val page = Robolectric.buildActivity(ThemeDetailStyle2Activity::class.java, intent).setup().get()
        waitFor { page.detailViewModel.buttonState.value != null && page.detailViewModel.items.value != null }
        return page
    }

    @Test
    fun secondLayoutLoadsDownloadsAndApplies() {
        val page = openPage()
        assertEquals("Pink Heart", page.binding.tvName.text.toString())
        assertEquals(ApplyState.FREE, page.detailViewModel.buttonState.value)
        assertTrue(page.detailViewModel.items.value!!.isNotEmpty())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.binding.tvAction.performClick()
        waitFor { page.detailViewModel.buttonState.value == ApplyState.APPLY }
        assertEquals(ApplyState.APPLY, page.detailViewModel.buttonState.value)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.binding.tvAction.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tryout = shadowOf(page).nextStartedActivity
        assertEquals(TryoutKeyboardActivity::class.java.name, tryout.component!!.className)
        assertEquals("theme.pink.heart", tryout.getStringExtra(TryoutKeyboardActivity.PACKAGE_NAME))
    }

    @Test
    fun downloadStartedAgainKeepsOneDialog() {
        val page = openPage()
        // A second start (a retry after a failed download) updates the dialog on screen, not a second one.
        repeat(2) {
            page.startDownload()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, page.supportFragmentManager.fragments.count { it.tag == "DownloadDialog" })
    }
}
