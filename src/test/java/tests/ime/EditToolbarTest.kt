package tests.ime

import android.content.ClipboardManager
import android.content.Context
import android.widget.FrameLayout
import clipboard.popup.SelectorPopupFactory
import com.ikeyboard.theme.pink.rgb.heart.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Edit toolbar: shown by the keyboard menu's selector item, it selects all, cuts and pastes in
 * the field.
 */
@RunWith(RobolectricTestRunner::class)
class EditToolbarTest {
    @Test
    fun selectAllCutAndPasteEditTheField() {
        val host = ImeHost()
        host.edit.setText("hello")
        host.edit.setSelection(5)
        // The menu's pop layer, which the selector item shows its popup in.
        val popLayer = FrameLayout(host.activity)
        SelectorPopupFactory().show(host.activity, popLayer, host.activity.getString(R.string.edit_tool_bar_selector))
        fun click(id: Int) {
            popLayer.findViewById<android.view.View>(id).performClick()
            ShadowLooper.idleMainLooper()
        }

        click(R.id.container1)
        assertEquals(0, host.edit.selectionStart)
        assertEquals(5, host.edit.selectionEnd)

        click(R.id.container1)
        assertEquals("", host.edit.text.toString())
        val clipboard = host.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hello", clipboard.primaryClip!!.getItemAt(0).text.toString())

        click(R.id.container3)
        assertEquals("hello", host.edit.text.toString())
    }
}
