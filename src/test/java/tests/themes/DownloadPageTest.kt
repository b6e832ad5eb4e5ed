package tests.themes

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.recommend.RecommendThemeViewHolder
import com.bralerix.data.model.MoreViewItem
import com.bralerix.data.model.ThemeItem
import app.theme2.ThemeManager
import android.view.View
import com.bralerix.model.app.Item
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import com.bralerix.ui.themes.detail.ThemeDetailIntents
import com.bralerix.ui.themes.download.RenvaTroActivity
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment
import com.bralerix.ui.themes.download.recommend.sticker.RecommendStickerActivity
import com.bralerix.ui.themes.download.recommend.textart.RecommendTextArtActivity
import com.bralerix.ui.themes.download.recommend.theme.RecommendThemeActivity
import com.bralerix.ui.themes.download.recommend.zallerio.RecommendZalleRioActivity
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import java.time.Duration
import tests.remoteValues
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
import theme.detail.ApplyState

/**
 * With the download page on (remote config download_page_type = 1): the detail page's button hands the
 * theme to the download page (RenvaTroActivity), which downloads it, offers Apply (the try-out, which applies it) and
 * shows the recommendations under it.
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
        val themes = ThemeManager.getInstance() // the theme in use is the process's too
        themes.applyTheme(themes.getDefaultTheme(RuntimeEnvironment.getApplication()))
        StubServers.stop()
    }

    /** Opens the theme [key]'s detail page and presses its button, which hands the theme to the download page. */
    private fun openDownloadPage(key: String): RenvaTroActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = ThemeDetailIntents.createItemDetailIntent(app, Item().apply { this.key = key }, "Neon", "more_apps")
        val detail = Robolectric.buildActivity(ThemeDetailActivity::class.java, intent).setup().get()
        waitFor { detail.detailViewModel.state.value != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        detail.findViewById<View>(R.id.tvAction).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(detail).nextStartedActivity
        assertEquals(RenvaTroActivity::class.java.name, opened.component!!.className)
        return Robolectric.buildActivity(RenvaTroActivity::class.java, opened).setup().get()
    }

    @Test
    fun downloadPageDownloadsTheTheme() {
        val page = openDownloadPage("theme_neon_night")
        assertEquals("Neon Night", page.binding.titleText.text.toString())
        val done = page.getString(R.string.theme_action_apply)
        waitFor { page.binding.statusBarBinding.progressText.text.toString() == done }
        assertEquals(done, page.binding.statusBarBinding.progressText.text.toString())
        // Once installed the theme is downloaded: the page stays done, and its Apply applies the theme in the try-out.
        waitFor { page.viewModel.downloadStateLive.value == ApplyState.DOWNLOAD }
        assertEquals(page.getString(R.string.download_theme_success_text), page.binding.subtitleText.text.toString())
        page.binding.statusBarBinding.root.performClick()
        val tryout = shadowOf(page).nextStartedActivity
        assertEquals(TryoutKeyboardActivity::class.java.name, tryout.component!!.className)
        Robolectric.buildActivity(TryoutKeyboardActivity::class.java, tryout).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ThemeManager.isApplied("theme.neon.night"))
    }

    /**
     * Under the download, the recommendations (the content server's "recommend" page) fill the themes row;
     * each row's "more" cell opens its page, and a recommended theme that goes to download closes those pages.
     */
    @Test
    fun recommendationsOpenTheirPagesAndCloseOnTheNextDownload() {
        val page = openDownloadPage("theme_neon_night")
        val recommend = page.supportFragmentManager.fragments.filterIsInstance<DownloadRecommendFragment>().single()
        val rows = listOf(recommend.themeAdapter!!, recommend.stickerAdapter!!, recommend.zalleRioAdapter!!, recommend.textArtAdapter!!)
        waitFor { rows.all { it.items.lastOrNull() is MoreViewItem } }
        assertEquals("Pink Heart", (recommend.themeAdapter!!.items.first() as ThemeItem).theme.name)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val lists = with(recommend.binding) { listOf(recyclerD, recyclerB, recyclerA, recyclerC) }
        val opened = rows.zip(lists).map { (row, list) ->
            cell(list, row.items.size - 1).itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(page).nextStartedActivity
        }
        assertEquals(
            listOf(RecommendThemeActivity::class.java, RecommendStickerActivity::class.java,
                RecommendZalleRioActivity::class.java, RecommendTextArtActivity::class.java).map { it.name },
            opened.map { it.component!!.className })
        assertEquals(listOf("kbtheme_hot", "sticker_hearts", "zallerio_cool", "britenix_text_art"),
            opened.map { it.getStringExtra("request_key") })
        val pages = opened.map {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
        }

        (cell(recommend.binding.recyclerD, 0) as RecommendThemeViewHolder).binding.ratioImage.performClick()
        val detailIntent = shadowOf(page).nextStartedActivity
        assertEquals(ThemeDetailActivity::class.java.name, detailIntent.component!!.className)
        val detail = Robolectric.buildActivity(ThemeDetailActivity::class.java, detailIntent).setup().get()
        waitFor { detail.detailViewModel.state.value != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        detail.findViewById<View>(R.id.tvAction).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, true, true, true), pages.map { it.isFinishing })
    }

    /** A bound cell of [list] at [position], as the list shows it. */
    private fun cell(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
    }
}
