package tests.ime

import action.ActionEvent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import clipboard.ClipboardHelper
import com.ikeyboard.theme.pink.rgb.heart.R
import keyboard.menu.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tests.waitFor

/**
 * What is copied while the keyboard runs is kept; the clipboard board (the toolbar's
 * clipboard entry) lists it, and tapping it types it.
 */
@RunWith(RobolectricTestRunner::class)
class ClipboardTest {
    @Test
    fun copiedTextIsListedAndTypedFromTheClipboardBoard() {
        ClipboardHelper.instance = null // a new process: the keyboard starts the clipboard's record
        val host = ImeHost()
        val helper = ClipboardHelper.getInstance()
        waitFor { helper.clipItems != null }

        val clipboard = host.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", "see you at noon"))
        assertEquals("see you at noon", helper.getClipItems()[0].content)

        host.entry(R.drawable.ic_clipboard_entry).performClick() // the toolbar's clipboard entry
        host.layout()
        val list = host.find<RecyclerView>(R.id.clip_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val clip = (0 until list.childCount).map { list.getChildAt(it) as TextView }
            .first { it.text.toString() == "see you at noon" }
        clip.performClick()
        assertEquals("see you at noon", host.edit.text.toString())
        assertTrue(AppUtils.isActionSet(ActionEvent.BOARD_CLIPBOARD))
    }
}
