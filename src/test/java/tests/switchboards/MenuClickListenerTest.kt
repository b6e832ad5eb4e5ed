package tests.switchboards

import action.ActionEvent
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.bralerix.ui.main.MainActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import keyboard.menu.AppUtils
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StubServers
import tests.ime.ImeHost
import tests.ai.openRoleChat
import tests.ai.tick
import tests.waitFor

/**
 * app.aichat.adapter.MenuClickListener kind 0, as the AI chat's message list sets it on each row: a tap on a message puts
 * the keyboard away; kind 2, as entryholder.MoreOptionHolder sets it on the toolbar's menu entry: a tap opens the keyboard
 * menu and hides the entry's red dot.
 */
@RunWith(RobolectricTestRunner::class)
class MenuClickListenerTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun aTapOnAChatMessageHidesTheKeyboard() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val (chat, page) = openRoleChat(main, "Max")
        val list = page.binding.recyclerView
        waitFor { tick(); list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.childCount > 0 }
        val imm = chat.getSystemService(InputMethodManager::class.java)
        page.binding.inputEditText.requestFocus()
        imm.showSoftInput(page.binding.inputEditText, 0)
        assertTrue(shadowOf(imm).isSoftInputVisible)

        list.getChildAt(0).performClick()
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }

    @Test
    fun theToolbarsMenuEntryOpensTheMenu() {
        val host = ImeHost()
        val entry = host.entry(R.drawable.more_option_button_inner)
        val dot = entry.findViewById<View>(R.id.entry_red_dot)
        assertEquals(View.VISIBLE, dot.visibility)

        entry.performClick()
        assertTrue(AppUtils.isActionSet(ActionEvent.BOARD_MENU))
        assertEquals(View.INVISIBLE, dot.visibility)
    }
}
