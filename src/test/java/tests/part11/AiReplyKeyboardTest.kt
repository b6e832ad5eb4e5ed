package tests.part11

import action.ActionEvent
import ai.love.ui.SolreRaView
import android.view.View
import app.ui.binding.SolreRaViewBinding
import keyboard.menu.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tests.part13.ImeHost

/** Job 2: the keyboard shows the AI reply bar; its entry leaves the bar for the AI reply panel. */
@RunWith(RobolectricTestRunner::class)
class AiReplyKeyboardTest {
    @Test
    fun barShowsOverTheKeysAndItsEntryLeavesIt() {
        val host = ImeHost()
        assertTrue(AppUtils.isActionSet(ActionEvent.EXTRA_AI_LOVE_BAR))
        val bar = AppUtils.getPanel<SolreRaView>(ActionEvent.EXTRA_AI_LOVE_BAR)!!
        assertEquals(View.VISIBLE, bar.rootView!!.visibility)

        SolreRaViewBinding.bind(bar.rootView!!).enterView.performClick()
        host.layout()
        assertFalse(AppUtils.isActionSet(ActionEvent.EXTRA_AI_LOVE_BAR))
    }
}
