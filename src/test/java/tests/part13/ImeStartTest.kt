package tests.part13

import action.ActionEvent
import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import app.theme.inner.InnerTheme
import app.theme2.ThemeManager
import com.android.inputmethod.latin.LatinIME
import com.ikeyboard.theme.pink.rgb.heart.R
import keyboard.menu.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import rq.BoardPanel

/** Job 1: the input method starts on a field and shows the keys in the applied theme; a key types. */
@RunWith(RobolectricTestRunner::class)
class ImeStartTest {
    @Test
    fun keyboardShowsInTheAppliedThemeAndTypes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val edit = EditText(activity)
        activity.setContentView(edit)
        val info = EditorInfo()
        val connection = edit.onCreateInputConnection(info)
        val wind = InnerTheme(R.style.KeyboardTheme_WIND)
        ThemeManager.getInstance().applyTheme(wind)

        val ime = Robolectric.buildService(LatinIME::class.java).create().get()
        (ime.onCreateInputMethodInterface() as InputMethod).startInput(connection, info)
        val root = ime.onCreateInputView()
        root.measure(1080, 1920)
        root.layout(0, 0, 1080, 1920)
        ime.onStartInputView(info, false)

        val board = AppUtils.getPanel<BoardPanel>(ActionEvent.BOARD_INPUT)!!
        val keys = board.keyboardView
        assertSame(wind, keys.keyboardTheme)
        assertEquals(activity.getColor(R.color.kb_wind_text), keys.keyTextColors!!.defaultColor)

        val q = keys.keyboard!!.keys.first { it.label == "q" }
        val time = SystemClock.uptimeMillis()
        val x = q.x + q.width / 2f
        val y = q.y + q.height / 2f
        keys.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        keys.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        assertEquals("q", edit.text.toString())
    }
}
