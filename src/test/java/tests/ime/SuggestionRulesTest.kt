package tests.ime

import action.ActionEvent
import android.os.SystemClock
import android.view.MotionEvent
import app.service.ServiceManager2
import app.service.ServiceType
import keyboard.menu.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import rq.BoardPanel
import settings.SettingsService
import java.util.concurrent.TimeUnit

/** The rules the suggestions rest on: spacing, learning the words typed, deleting, auto-correction off. */
@RunWith(RobolectricTestRunner::class)
class SuggestionRulesTest {
    private lateinit var host: ImeHost
    private lateinit var board: BoardPanel

    @Before
    fun start() {
        host = ImeHost()
        board = AppUtils.getPanel<BoardPanel>(ActionEvent.BOARD_INPUT)!!
    }

    private fun tap(code: Int) {
        val key = board.keyboardView.keyboard!!.keys.first { it.code == code }
        val time = SystemClock.uptimeMillis()
        val x = key.x + key.width / 2f
        val y = key.y + key.height / 2f
        board.keyboardView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        board.keyboardView.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Types without waiting for the lookups, then lets them run. */
    private fun type(text: String) {
        text.forEach { tap(it.code) }
        settle()
    }

    private fun settle() {
        ShadowLooper.idleMainLooper(BoardPanel.SUGGESTION_DELAY + 50L, TimeUnit.MILLISECONDS)
        shadowOf(host.ime.suggestionController.workerHandler.looper).idle()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun twoSpacesAfterAWordMakeAPeriodAndDeleteEditsTheWord() {
        type("thw")
        tap(-5)
        type("e  ")
        assertEquals("the. ", host.edit.text.toString())
    }

    @Test
    fun wordsTypedAfterAWordAreOfferedAfterItAgain() {
        type("good morning ")
        type("good ")
        assertTrue(board.board.toString(), board.board.contains("morning"))
    }

    @Test
    fun withAutoCorrectionOffATypoStaysAsTyped() {
        val settings = ServiceManager2.getService<SettingsService>(ServiceType.SERVICE_SETTING)
        // As the settings screen does: the preference is written and the service's copy dropped.
        settings.prefs.edit().putString("auto_correction_threshold", "0").commit()
        settings.autoCorrectionThresholdIndex = -1
        try {
            type("teh")
            type(" ")
            assertEquals("teh ", host.edit.text.toString())
        } finally {
            settings.prefs.edit().remove("auto_correction_threshold").commit()
            settings.autoCorrectionThresholdIndex = -1
        }
    }
}
