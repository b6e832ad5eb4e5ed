package tests.ime

import action.ActionEvent
import android.inputmethodservice.InputMethodService
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PageAdapter
import app.ad.PrefStore
import com.bralerix.ui.entry.EntryActivity
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import com.bralerix.utils.IntentPack
import com.ikeyboard.theme.pink.rgb.heart.R
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme
import event.EventMsg
import flags.AppFlags
import keyboard.menu.AppUtils
import newtheme.NewThemeRedDotState
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tests.store.StoreServers
import tests.remoteValues
import tests.waitFor
import java.time.Duration

/** The toolbar's theme entry ripples in a popup on the animation event; the new-theme entry's red dot goes when its board opens, which lists the day's themes, a tap opening one. */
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

    /** The new-theme board's themes come from the content server. */
    @get:Rule
    val servers = StoreServers()

    @Test
    fun newThemeBoardOpensWithoutItsRedDotAndATapOpensATheme() {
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

        // The board lists the themes of the weekday's page (offset weekday x 10); a tap opens the theme's page.
        val list = host.views().filterIsInstance<RecyclerView>().first { it.adapter is PageAdapter }
        waitFor { host.layout(); list.childCount > 0 }
        val theme = (list.adapter as PageAdapter).items.first().pageItem
        list.getChildAt(0).findViewById<View>(R.id.image).performClick()
        val page = shadowOf(host.activity.application).nextStartedActivity.getParcelableExtra<IntentPack>("key_intent")!!
        assertEquals(ThemeDetailActivity::class.java.name, page.className)
        assertEquals(theme.key, (page.extras!!.getSerializable("key_theme") as Theme).key)
    }
}
