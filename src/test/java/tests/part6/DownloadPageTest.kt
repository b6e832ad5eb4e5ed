package tests.part6

import android.os.Looper
import app.theme2.ThemeManager
import android.view.View
import com.bralerix.model.app.Item
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import com.bralerix.ui.themes.detail.ThemeDetailIntents
import com.bralerix.ui.themes.download.RenvaTroActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import java.time.Duration
import tests.remoteValues
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StubServers
import tests.waitFor

/**
 * Job 3 with the download page on (remote config download_page_type = 1): the detail page's button hands the theme to
 * the download page (RenvaTroActivity, with the recommendations of job 4 under it), which downloads it.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadPageTest {
    @Before
    fun start() {
        StubServers.start()
        // The theme lists are the process's: read again from this test's (empty) files.
        ThemeManager.getInstance().refreshThemes()
        remoteValues(mapOf("download_page_type" to "1"))
    }

    @After
    fun stop() {
        remoteValues(emptyMap())
        StubServers.stop()
    }

    @Test
    fun downloadPageDownloadsTheTheme() {
        val app = RuntimeEnvironment.getApplication()
        val intent = ThemeDetailIntents.createItemDetailIntent(app, Item().apply { key = "theme_neon_night" }, "Neon", "more_apps")
        val detail = Robolectric.buildActivity(ThemeDetailActivity::class.java, intent).setup().get()
        waitFor { detail.detailViewModel.state.value != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        detail.findViewById<View>(R.id.tvAction).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(detail).nextStartedActivity
        assertEquals(RenvaTroActivity::class.java.name, opened.component!!.className)

        val page = Robolectric.buildActivity(RenvaTroActivity::class.java, opened).setup().get()
        assertEquals("Neon Night", page.binding.titleText.text.toString())
        val done = app.getString(R.string.theme_action_apply)
        waitFor { page.binding.statusBarBinding.progressText.text.toString() == done }
        assertEquals(done, page.binding.statusBarBinding.progressText.text.toString())
    }
}
