package tests.part13

import action.ActionEvent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import keyboard.menu.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import rq.BoardPanel

/** The keys' own rules: shift for one letter, the symbols layout, enter sending the field's action. */
@RunWith(RobolectricTestRunner::class)
class KeyboardKeysTest {
    private fun BoardPanel.tap(match: (com.bralerix.plugin.keyboard.KeyboardLayout.KeyItem) -> Boolean) {
        val key = keyboardView.keyboard!!.keys.first(match)
        val time = SystemClock.uptimeMillis()
        val x = key.x + key.width / 2f
        val y = key.y + key.height / 2f
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun shiftCapitalisesOneLetterAndSymbolsSwitchTheLayout() {
        val host = ImeHost()
        val board = AppUtils.getPanel<BoardPanel>(ActionEvent.BOARD_INPUT)!!
        board.tap { it.code == -1 }
        board.tap { it.code == 'h'.code }
        board.tap { it.code == 'i'.code }
        assertEquals("Hi", host.edit.text.toString())

        board.tap { it.code == -3 }
        assertTrue(board.keyboardView.keyboard!!.keys.any { it.label == "1" })
        board.tap { it.label == "1" }
        assertTrue(host.edit.text.toString(), host.edit.text.toString().endsWith("1"))
    }

    @Test
    fun enterSendsTheFieldsAction() {
        val host = ImeHost(EditorInfo.IME_ACTION_SEARCH)
        var action = -1
        host.edit.setOnEditorActionListener { _, id, _ -> action = id; true }
        val board = AppUtils.getPanel<BoardPanel>(ActionEvent.BOARD_INPUT)!!
        board.tap { it.code == 'a'.code }
        board.tap { it.code == 10 }
        ShadowLooper.idleMainLooper()
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action)
        assertEquals("a", host.edit.text.toString())
    }
}
