package tests.ime

import action.ActionEvent
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.bralerix.ui.entry.EntryActivity
import com.bralerix.ui.settings.AppSettingsActivity
import com.bralerix.utils.IntentPack
import com.ikeyboard.theme.pink.rgb.heart.R
import keyboard.menu.AppUtils
import menu.MenuPanel
import menu.MenuView
import popup.KeyboardPopup
import popup.PopupManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import tests.waitFor

/** The keyboard menu's theme, sound and settings entries each open their page of the app; size shows its popup over the keys, whose drag resizes the running keys at once. */
@RunWith(RobolectricTestRunner::class)
class KeyboardMenuTest {
    private fun ImeHost.open(title: Int): Intent? {
        entry(R.drawable.more_option_button_inner).performClick() // the toolbar's menu entry
        layout()
        val menu = AppUtils.getPanel<MenuPanel>(ActionEvent.BOARD_MENU)!!.menuView
        val text = activity.getString(title)
        val card = views(menu.recyclerView).first { v -> views(v).any { it is TextView && it.text == text } && v.parent === menu.recyclerView }
        waitFor { System.currentTimeMillis() - MenuView.lastClickTime > 200 } // the menu drops a click within 200 ms of the last
        card.performClick()
        ShadowLooper.idleMainLooper()
        return shadowOf(activity.application).nextStartedActivity
    }

    @Test
    fun entriesOpenTheirPages() {
        val host = ImeHost()
        val theme = host.open(R.string.edit_tool_bar_theme)!!
        assertEquals(EntryActivity::class.java.name, theme.component!!.className)
        assertEquals(21, theme.getIntExtra("key_child_tab", -1))

        val sound = host.open(R.string.menu_sound)!!
        assertEquals(2, sound.getIntExtra("key_target", -1))
        assertEquals(4, sound.getIntExtra("key_child_tab", -1))

        val settings = host.open(R.string.title_preferences)!!
        val page = settings.getParcelableExtra<IntentPack>("key_intent")!!
        assertEquals(AppSettingsActivity::class.java.name, page.className)

        host.open(R.string.edit_tool_bar_size)
        val size = PopupManager.INSTANCE.popups.last() as KeyboardPopup
        assertTrue(size.popupWindow!!.isShowing)
        assertFalse(AppUtils.isActionSet(ActionEvent.BOARD_MENU))

        // Dragging the size frame's handle up makes the running keyboard's keys taller at once.
        val keys = AppUtils.getKeyboardView()!!
        val before = keys.keyboard!!.height
        val frame = size.popupWindow!!.contentView.findViewById<View>(R.id.scale_view)
        val time = SystemClock.uptimeMillis()
        frame.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 300f, 0))
        frame.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 10f, 200f, 0))
        assertTrue(keys.keyboard!!.height > before)
        assertEquals(AppUtils.getKeyboardHeight(), keys.keyboard!!.height)
        assertEquals(keys.keyboard!!.height, keys.keyboard!!.keys.maxOf { it.y + it.height })
    }
}
