package tests.ime

import action.ActionEvent
import android.os.SystemClock
import android.view.MotionEvent
import app.theme.inner.InnerTheme
import app.theme2.ThemeManager
import com.ikeyboard.theme.pink.rgb.heart.R
import keyboard.menu.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rq.BoardPanel

/** The input method starts on a field and shows the keys in the applied theme; a key types. */
@RunWith(RobolectricTestRunner::class)
class ImeStartTest {
    @Test
    fun keyboardShowsInTheAppliedThemeAndTypes() {
        val wind = InnerTheme(R.style.KeyboardTheme_WIND)
        ThemeManager.getInstance().applyTheme(wind)
        val host = ImeHost()

        val board = AppUtils.getPanel<BoardPanel>(ActionEvent.BOARD_INPUT)!!
        val keys = board.keyboardView
        assertSame(wind, keys.keyboardTheme)
        assertEquals(host.activity.getColor(R.color.kb_wind_text), keys.keyTextColors!!.defaultColor)

        val q = keys.keyboard!!.keys.first { it.label == "q" }
        val time = SystemClock.uptimeMillis()
        val x = q.x + q.width / 2f
        val y = q.y + q.height / 2f
        keys.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        keys.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        assertEquals("q", host.edit.text.toString())
    }
}
