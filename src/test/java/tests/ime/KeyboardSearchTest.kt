package tests.ime

import action.ActionEvent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.bralerix.inputmethod.keyboard.search.SearchActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import keyboard.menu.AppUtils
import keyboard.search.ui.SearchBarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import rq.BoardPanel
import java.util.concurrent.TimeUnit

/**
 * The search bar over the strip takes the keys; its search opens SearchActivity for the
 * typed words and keeps them in its history, then closes; closed (by the search or by back), the
 * keys type into the field again and the search entry opens the bar again.
 */
@RunWith(RobolectricTestRunner::class)
class KeyboardSearchTest {
    private fun BoardPanel.tap(code: Int) {
        val key = keyboardView.keyboard!!.keys.first { it.code == code }
        val time = SystemClock.uptimeMillis()
        val x = key.x + key.width / 2f
        val y = key.y + key.height / 2f
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun searchBarTakesTheKeysAndOpensTheResults() {
        val host = ImeHost()
        val board = AppUtils.getPanel<BoardPanel>(ActionEvent.BOARD_INPUT)!!

        host.entry(R.drawable.ic_toolbar_search1).performClick() // the toolbar's search entry
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        val bar = board.searchBar
        "cats".forEach { board.tap(it.code) }
        assertEquals("cats", bar.getSearchContent())
        assertEquals("", host.edit.text.toString())

        board.tap(10)
        ShadowLooper.idleMainLooper()
        val started = shadowOf(host.activity.application).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, started.component!!.className)
        assertEquals("cats", started.getStringExtra("search_keyword"))
        assertEquals("cats", bar.presenter.model.initDefaultHistory()[0].text)
        // The search ends with the bar closed and the keys on the field; the entry opens the bar again.
        assertEquals(View.INVISIBLE, bar.visibility)
        board.tap('a'.code)
        assertEquals("a", host.edit.text.toString())

        host.entry(R.drawable.ic_toolbar_search1).performClick()
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(View.VISIBLE, bar.visibility)
        board.tap('b'.code)
        assertEquals("a", host.edit.text.toString())
        assertTrue(bar.getSearchContent().endsWith("b"))

        bar.backButton().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.INVISIBLE, bar.visibility)
        board.tap('c'.code)
        assertEquals("ac", host.edit.text.toString())
    }

    private fun SearchBarView.backButton(): View = findViewById(R.id.search_back)
}
