package tests.store

import action.ActionEvent
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import clipboard.StickerManager
import com.bralerix.inputmethod.keyboard.Sticker2ContainerLayout
import com.bralerix.ui.detail.StickerDetailActivity
import com.bralerix.utils.IntentPack
import com.ikeyboard.theme.pink.rgb.heart.R
import keyboard.menu.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rq.SylaTec
import sticker2.StickerContentView
import sticker2.TopStickerPanel
import tests.ime.ImeHost
import tests.waitFor
import java.time.Duration

/** Stickers from the keyboard: the sticker tab's top pack opens StickerDetailActivity, whose download adds the pack to the keyboard. */
@RunWith(RobolectricTestRunner::class)
class KeyboardStickerDetailTest {
    @get:Rule
    val servers = StoreServers()

    @Test
    fun topPackOpensItsPageWhichAddsIt() {
        val app = RuntimeEnvironment.getApplication()
        val host = ImeHost()
        host.entry(R.drawable.btn_gif_emoji_inner).performClick() // the toolbar's emoji entry
        host.layout()
        val panel = AppUtils.getPanel<SylaTec>(ActionEvent.BOARD_EMOJI)!!
        panel.bottomView.getChildAt(2).findViewById<View>(R.id.fun_bottom_image).performClick() // the bottom bar's sticker tab

        // The sticker page's first page: the top packs (content stand-in's keyboard_top_sticker).
        var container: Sticker2ContainerLayout? = null
        var top: TopStickerPanel? = null
        waitFor {
            host.layout()
            container = host.views(panel.container).filterIsInstance<Sticker2ContainerLayout>().firstOrNull()
            top = container?.pageAdapter?.getPage(0) as? TopStickerPanel
            top?.topAdapter?.items?.isNotEmpty() == true
        }
        val row = top!!.findViewById<RecyclerView>(R.id.rvTop)
        waitFor { host.layout(); row.findViewHolderForAdapterPosition(0) != null }
        row.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // Opened through the splash, which carries the page's intent.
        val splash = shadowOf(app).nextStartedActivity!!
        val pack = splash.getParcelableExtra<IntentPack>("key_intent")!!
        assertEquals(StickerDetailActivity::class.java.name, pack.className)
        val page = Robolectric.buildActivity(StickerDetailActivity::class.java,
            Intent(app, StickerDetailActivity::class.java).putExtras(pack.extras!!)).setup().get()
        waitFor { page.viewModel.status.value == 1 }
        page.findViewById<View>(R.id.tv_sticker_detail_action).performClick() // Download
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); page.viewModel.status.value == 5 }

        assertEquals(listOf("Love Notes"), StickerManager.getInstance().getAddedStickers(app).map { it.name })
        // The keyboard's sticker page hears of it and shows the pack among the added ones.
        fun shown() = container!!.pageAdapter!!.pages.any { it is StickerContentView && it.stickerGroup?.name == "Love Notes" }
        waitFor { shown() }
        assertTrue(shown())
    }
}
