package tests.part13

import action.ActionEvent
import android.inputmethodservice.InputMethodService
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.ad.PrefStore
import com.bralerix.ui.entry.EntryActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import event.EventMsg
import flags.AppFlags
import keyboard.menu.AppUtils
import newtheme.NewThemeRedDotState
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tests.remoteValues
import java.time.Duration

/** Job 8: the toolbar's theme entry ripples in a popup on the animation event; the new-theme entry's red dot goes when its board opens. */
@RunWith(RobolectricTestRunner::class)
class ThemeEntryTest {
    @After
    fun restore() {
        remoteValues(emptyMap())
        NewThemeRedDotState.newThemeEnabled = null
    }

    @Test
    fun themeIconRipples() {
        val host = ImeHost()
        // The keyboard's window shown, as showWindow marks it (Robolectric's window manager gives an input method no window token).
        InputMethodService::class.java.getDeclaredField("mDecorViewVisible").apply { isAccessible = true }.setBoolean(host.ime, true)
        val icon = host.entry(R.drawable.ic_keyboard_theme_inner).findViewById<ImageView>(R.id.entry_image_button)
        val count = PrefStore.getInt("theme_anim_show_count_v2", 0)

        EventBus.getDefault().post(EventMsg(34, null))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the ripple shows 300 ms after the event
        val popup = shadowOf(host.activity.application).latestPopupWindow
        assertTrue(popup.isShowing)
        assertSame(icon.drawable, popup.contentView.findViewById<ImageView>(com.alex.max.R.id.image).drawable)
        assertEquals(count + 1, PrefStore.getInt("theme_anim_show_count_v2", 0))

        popup.contentView.performClick()
        val started = shadowOf(host.activity.application).nextStartedActivity
        assertEquals(EntryActivity::class.java.name, started.component!!.className)
        assertEquals(0, started.getIntExtra("key_target", -1))
    }

    @Test
    fun newThemeRedDotGoesWhenItsBoardOpens() {
        remoteValues(mapOf("new_theme" to "1"))
        NewThemeRedDotState.newThemeEnabled = null
        NewThemeRedDotState.redEnabled = true
        AppFlags.setTryoutVisible(false)
        val host = ImeHost()
        val entry = host.entry(R.drawable.kb_bar_icon_news)
        val dot = entry.findViewById<View>(R.id.entry_red_dot)
        assertEquals(View.VISIBLE, dot.visibility)

        entry.performClick()
        assertTrue(AppUtils.isActionSet(ActionEvent.BOARD_NEWTHEME))
        assertEquals(View.GONE, dot.visibility)
        assertEquals(false, PrefStore.getBoolean("pref_new_theme_red_enable", true))
    }
}
