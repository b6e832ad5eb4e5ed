package tests.part13

import action.ActionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.pink.rgb.heart.R
import keyboard.menu.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rq.SylaTec
import tests.waitFor

/** Job 2: the emoji entry opens the fun panel over the keys; an emoji chosen there is typed into the field. */
@RunWith(RobolectricTestRunner::class)
class FunPanelTest {
    @Test
    fun chosenEmojiIsTyped() {
        val host = ImeHost()
        host.entry(R.drawable.btn_gif_emoji_inner).performClick() // the toolbar's emoji entry
        host.layout()
        val panel = AppUtils.getPanel<SylaTec>(ActionEvent.BOARD_EMOJI)!!

        var emoji: TextView? = null
        waitFor {
            host.layout()
            emoji = host.views(panel.container).filterIsInstance<RecyclerView>().filter { it.isShown }
                .flatMap { host.views(it) }.filterIsInstance<TextView>().firstOrNull { it.text.isNotEmpty() }
            emoji != null
        }
        val chosen = emoji!!.text.toString()
        emoji!!.performClick()
        host.layout()
        assertEquals(chosen, host.edit.text.toString())
    }
}
