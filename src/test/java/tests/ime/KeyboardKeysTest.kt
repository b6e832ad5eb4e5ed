package tests.ime

import action.ActionEvent
import android.content.Context
import android.graphics.Canvas
import android.media.SoundPool
import android.os.SystemClock
import android.os.Vibrator
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import audio.EventBusHolder
import com.bralerix.zallerio.model.ZalleRioResouce
import com.ikeyboard.theme.pink.rgb.heart.R
import generator.CoolFontGenerator
import keyboard.menu.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.shadows.ShadowLooper
import app.service.ServiceManager2
import app.service.ServiceType
import org.robolectric.shadows.ShadowVibrator
import rq.BoardPanel
import settings.SettingsService

/**
 * The keys' own rules: shift for one letter, the symbols layout, enter sending the field's action; the applied cool
 * font in what the keys show and type; the key sound and vibration on each press.
 */
@RunWith(RobolectricTestRunner::class)
class KeyboardKeysTest {
    private fun BoardPanel.tap(match: (com.bralerix.plugin.keyboard.KeyboardLayout.KeyItem) -> Boolean) {
        val key = keyboardView.keyboard!!.keys.first(match)
        val time = SystemClock.uptimeMillis()
        val x = key.x + key.width / 2f
        val y = key.y + key.height / 2f
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun shiftCapitalisesOneLetterAndSymbolsSwitchTheLayout() {
        val host = ImeHost()
        val board = AppUtils.getPanel<BoardPanel>(ActionEvent.BOARD_INPUT)!!
        board.tap { it.code == -1 }
        board.tap { it.code == 'h'.code }
        board.tap { it.code == 'i'.code }
        assertEquals("Hi", host.edit.text.toString())

        board.tap { it.code == -3 }
        assertTrue(board.keyboardView.keyboard!!.keys.any { it.label == "1" })
        board.tap { it.label == "1" }
        assertTrue(host.edit.text.toString(), host.edit.text.toString().endsWith("1"))
    }

    @Test
    fun enterSendsTheFieldsAction() {
        val host = ImeHost(EditorInfo.IME_ACTION_SEARCH)
        var action = -1
        host.edit.setOnEditorActionListener { _, id, _ -> action = id; true }
        val board = AppUtils.getPanel<BoardPanel>(ActionEvent.BOARD_INPUT)!!
        board.tap { it.code == 'a'.code }
        board.tap { it.code == 10 }
        ShadowLooper.idleMainLooper()
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action)
        assertEquals("a", host.edit.text.toString())
    }

    @Test
    fun appliedCoolFontIsTypedAndShownOnTheKeys() {
        val context = RuntimeEnvironment.getApplication()
        val font = ZalleRioResouce("zallerio_test", "Script", true, true).apply {
            lowCaseArray = ZalleRioResouce.KB_LETTERS.map { String(Character.toChars(0x1D4EA + (it - 'a'))) }.toTypedArray()
        }
        CoolFontGenerator.getManager().applyResource(context, font)
        val host = ImeHost()
        val board = AppUtils.getPanel<BoardPanel>(ActionEvent.BOARD_INPUT)!!
        val canvas = Canvas()
        board.keyboardView.draw(canvas)
        val drawn = Shadow.extract<ShadowLegacyCanvas>(canvas).let { c -> (0 until c.textHistoryCount).map { c.getDrawnTextEvent(it).text } }
        assertTrue(drawn.toString(), drawn.contains(font.glyph('q')) && !drawn.contains("q"))
        "love".forEach { letter -> board.tap { it.code == letter.code } }
        assertEquals(font.convert("love"), host.edit.text.toString())

        CoolFontGenerator.getManager().applyResource(context, CoolFontGenerator.getManager().getResource("")!!)
        board.tap { it.code == ' '.code }
        board.tap { it.code == 'a'.code }
        assertEquals(font.convert("love") + " a", host.edit.text.toString())
    }

    @Test
    fun keyPressPlaysTheAppliedSoundAndVibrates() {
        SettingsService.setSoundOn(true)
        SettingsService.setSoundName("Click")
        EventBusHolder.getInstance().notifyChanged()
        val host = ImeHost()
        val board = AppUtils.getPanel<BoardPanel>(ActionEvent.BOARD_INPUT)!!
        board.tap { it.code == 'a'.code }
        val pool = EventBusHolder::class.java.getDeclaredField("pool").apply { isAccessible = true }
            .get(EventBusHolder.getInstance()) as SoundPool
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.click))
        val vibrator = host.activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        assertEquals(20L, shadowOf(vibrator).milliseconds)

        // "Sound Off" (Mine -> Sounds) loads and plays no sound; with the vibration setting off, no vibration.
        SettingsService.setSoundOn(false)
        SettingsService.setSoundName("Sound Off")
        EventBusHolder.getInstance().notifyChanged()
        ServiceManager2.getService<SettingsService>(ServiceType.SERVICE_SETTING).vibrateOn = 0
        ShadowVibrator.reset()
        board.tap { it.code == 32 }
        assertEquals(null, EventBusHolder::class.java.getDeclaredField("pool").apply { isAccessible = true }
            .get(EventBusHolder.getInstance()))
        assertFalse(shadowOf(vibrator).isVibrating)
    }
}
