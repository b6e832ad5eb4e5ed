package tests.ime

import android.view.View
import android.view.ViewGroup
import app.service.ServiceManager2
import app.service.ServiceType
import com.ikeyboard.theme.pink.rgb.heart.R
import keyboard.menu.AppUtils
import action.ActionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import settings.SettingsService

/** The layout board (the toolbar's layout entry) offers the layout modes; one-hand and float are kept in SettingsService
 * and shape the keys (one-hand four fifths wide; split rows in two halves); normal undoes them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land")
class LayoutMenuTest {
    @Test
    fun layoutModesAreChosenFromTheLayoutBoard() {
        val host = ImeHost()
        host.entry(R.drawable.btn_toolbar_layout).performClick() // the toolbar's layout entry (landscape only)
        host.layout()
        assertTrue(AppUtils.isActionSet(ActionEvent.BOARD_LAYOUT))

        host.find<View>(R.id.one_hand).performClick()
        assertTrue(SettingsService.isOneHandMode())
        assertFalse(AppUtils.isActionSet(ActionEvent.BOARD_LAYOUT))
        val keys = AppUtils.getKeyboardView()!!
        assertEquals(AppUtils.getScreenWidth() * 4 / 5, keys.layoutParams.width)

        host.choose(R.id.fl_float)
        val settings = ServiceManager2.getService<SettingsService>(ServiceType.SERVICE_SETTING)
        assertTrue(settings.isFloatMode)
        assertFalse(SettingsService.isOneHandMode())

        // One-hand, then float, then normal: the keys are back across the whole width.
        host.choose(R.id.normal)
        assertFalse(settings.isFloatMode)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, keys.layoutParams.width)
        assertEquals(AppUtils.getScreenWidth(), keys.keyboard!!.width)

        // Split: each row in two halves with a gap in the middle, where no key is; normal undoes it.
        val middle = AppUtils.getScreenWidth() / 2
        val rows = keys.keyboard!!.keys.map { it.y + it.height / 2 }.distinct()
        host.choose(R.id.split)
        assertTrue(settings.isSplitMode)
        assertEquals(4, rows.size)
        rows.forEach { y ->
            assertNull(keys.keyboard!!.keyAt(middle, y))
            assertNotNull(keys.keyboard!!.keyAt(middle - AppUtils.getScreenWidth() / 5, y))
            assertNotNull(keys.keyboard!!.keyAt(middle + AppUtils.getScreenWidth() / 5, y))
        }
        assertEquals(2, keys.keyboard!!.keys.count { it.code == 32 }) // the space bar across the middle, cut in two
        host.choose(R.id.normal)
        assertFalse(settings.isSplitMode)
        rows.forEach { y -> assertNotNull(keys.keyboard!!.keyAt(middle, y)) }
    }

    private fun ImeHost.choose(mode: Int) {
        entry(R.drawable.btn_toolbar_layout).performClick()
        layout()
        find<View>(mode).performClick()
        layout()
    }
}
