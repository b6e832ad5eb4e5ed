package tests.ime

import action.ActionEvent
import android.os.SystemClock
import android.view.MotionEvent
import keyboard.menu.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import rq.BoardPanel
import java.util.concurrent.TimeUnit

/** Typed letters give suggestions in the strip; picking one commits it; a typo is corrected on space. */
@RunWith(RobolectricTestRunner::class)
class SuggestionsTest {
    private lateinit var host: ImeHost
    private lateinit var board: BoardPanel

    private fun type(text: String) {
        val keys = board.keyboardView
        for (c in text) {
            val key = keys.keyboard!!.keys.first { it.code == c.code }
            val time = SystemClock.uptimeMillis()
            val x = key.x + key.width / 2f
            val y = key.y + key.height / 2f
            keys.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            keys.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0))
        }
        settle()
    }

    /** Lets the lookup run on the controller's thread and its result come back to the strip. */
    private fun settle() {
        ShadowLooper.idleMainLooper(BoardPanel.SUGGESTION_DELAY + 50L, TimeUnit.MILLISECONDS)
        shadowOf(host.ime.suggestionController.workerHandler.looper).idle()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun typedWordsGetSuggestionsAndCorrections() {
        host = ImeHost()
        board = AppUtils.getPanel<BoardPanel>(ActionEvent.BOARD_INPUT)!!

        type("wor")
        assertEquals("wor", host.edit.text.toString())
        assertTrue(board.board.toString(), board.board.contains("word"))
        assertEquals(android.view.View.VISIBLE, board.functionStripView.suggestions.visibility)

        board.onWordPicked(board.board.indexOf("word"), "word")
        settle()
        assertEquals("word", host.edit.text.toString())

        type(" teh")
        assertEquals("the", board.board[1])
        type(" ")
        assertEquals("word the ", host.edit.text.toString())
    }
}
