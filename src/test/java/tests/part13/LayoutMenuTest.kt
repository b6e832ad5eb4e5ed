package tests.part13

import app.service.ServiceManager2
import app.service.ServiceType
import com.ikeyboard.theme.pink.rgb.heart.R
import keyboard.menu.AppUtils
import action.ActionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import settings.SettingsService

/** Job 4: the layout board (the toolbar's layout entry) offers the layout modes; one-hand and float are kept in SettingsService. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land")
class LayoutMenuTest {
    @Test
    fun layoutModesAreChosenFromTheLayoutBoard() {
        val host = ImeHost()
        host.entry(R.drawable.btn_toolbar_layout).performClick() // the toolbar's layout entry (landscape only)
        host.layout()
        assertTrue(AppUtils.isActionSet(ActionEvent.BOARD_LAYOUT))

        host.find<android.view.View>(R.id.one_hand).performClick()
        assertTrue(SettingsService.isOneHandMode())
        assertFalse(AppUtils.isActionSet(ActionEvent.BOARD_LAYOUT))
        val keys = AppUtils.getKeyboardView()!!
        assertEquals(AppUtils.getScreenWidth() * 4 / 5, keys.layoutParams.width)

        host.entry(R.drawable.btn_toolbar_layout).performClick()
        host.layout()
        host.find<android.view.View>(R.id.fl_float).performClick()
        val settings = ServiceManager2.getService<SettingsService>(ServiceType.SERVICE_SETTING)
        assertTrue(settings.isFloatMode)
        assertFalse(SettingsService.isOneHandMode())
    }
}
