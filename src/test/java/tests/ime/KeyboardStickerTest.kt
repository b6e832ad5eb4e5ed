package tests.ime

import action.ActionEvent
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import clipboard.StickerManager
import com.bralerix.inputmethod.keyboard.Sticker2ContainerLayout
import com.bralerix.model.Sticker2
import com.ikeyboard.theme.pink.rgb.heart.R
import keyboard.menu.AppUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rq.SylaTec
import standin.server.StubServers
import tests.store.StoreServers
import tests.assertOnScreen
import sticker2.StickerContentView
import tests.waitFor

/** Stickers: the fun panel's sticker tab shows the added packs; a sticker chosen there is sent to the field's app. */
@RunWith(RobolectricTestRunner::class)
class KeyboardStickerTest {
    @get:Rule
    val servers = StoreServers()

    /** FileProvider keeps each authority's folders (under this test's data folder) in a static cache: dropped for the next test. */
    @After
    fun forgetSharedFolders() {
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        (cache.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun chosenStickerIsSentToTheFieldsApp() {
        val app = RuntimeEnvironment.getApplication()
        // A pack added to the keyboard as the store adds it; its sticker's image is on the content stand-in.
        val sticker = Sticker2().apply {
            key = "kb_heart"; name = "Heart"
            image = Sticker2.Image().apply { url = StubServers.content.baseUrl + "/files/preview/kb_heart.png" }
        }
        StickerManager.getInstance().addStickerGroup(app, Sticker2.StickerGroup().apply {
            key = "kb_pack"; name = "Hearts"; stickers = listOf(sticker)
        })
        val host = ImeHost()
        host.info.packageName = "com.example.chat" // the app whose field has the input
        host.entry(R.drawable.btn_gif_emoji_inner).performClick() // the toolbar's emoji entry
        host.layout()
        val panel = AppUtils.getPanel<SylaTec>(ActionEvent.BOARD_EMOJI)!!
        assertOnScreen(panel.bottomView) // the panel takes the keyboard's height, its bottom bar in the window
        panel.bottomView.getChildAt(2).findViewById<View>(R.id.fun_bottom_image).performClick() // the bottom bar's sticker tab

        var page: StickerContentView? = null
        waitFor {
            host.layout()
            val container = host.views(panel.container).filterIsInstance<Sticker2ContainerLayout>().firstOrNull()
            page = container?.pageAdapter?.pages?.filterIsInstance<StickerContentView>()?.firstOrNull()
            page?.let { container!!.tabs.getChildAt(container.pageAdapter!!.pages.indexOf(it)).performClick() }
            page?.recyclerView?.getChildAt(0) != null
        }
        page!!.recyclerView.getChildAt(0).performClick()

        var sent: Intent? = null
        waitFor {
            sent = shadowOf(app).nextStartedActivity ?: sent
            sent?.action == Intent.ACTION_SEND
        }
        assertEquals("com.example.chat", sent!!.`package`)
        val image = app.contentResolver.openInputStream(sent!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.use { it.readBytes() }
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), image.copyOf(4))
        assertEquals("kb_heart", StickerManager.getInstance().recentStickers.first().key)
    }
}
