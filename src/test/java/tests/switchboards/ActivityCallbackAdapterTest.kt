package tests.switchboards

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import app.home.HomeTabFragment
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StubServers
import tests.waitFor
import java.time.Duration

/**
 * app.callbacks3.ActivityCallbackAdapter, as the screens register it for keyboard setup's result: kind 7
 * (MainActivity) hides the activate bar once the keyboard is enabled; kind 9 (the home list's keyboard preview)
 * then opens the theme detail.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityCallbackAdapterTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    /** What the user does in setup: enables the keyboard and picks it as the default one. */
    private fun enableKeyboard(main: MainActivity) {
        val imm = main.getSystemService(InputMethodManager::class.java)
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(main.packageName, "LatinIME", "Keyboard", null)))
        Settings.Secure.putString(main.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "${main.packageName}/.LatinIME")
    }

    @Test
    fun backFromSetupWithTheKeyboardEnabledHidesTheActivateBar() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The bar's click is debounced against the time since boot: the user taps a moment after the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val bar = main.binding.flActivate2
        assertEquals(View.VISIBLE, bar.visibility)

        bar.performClick()
        val setup = shadowOf(main).nextStartedActivityForResult
        assertEquals(SetupKeyboardActivity::class.java.name, setup.intent.component?.className)

        enableKeyboard(main)
        shadowOf(main).receiveResult(setup.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, bar.visibility)
    }

    @Test
    fun backFromSetupStartedByTheHomeKeyboardPreviewOpensTheThemeDetail() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        var keyboard: View? = null
        waitFor {
            keyboard = main.homeFragment.childFragmentManager.fragments.filterIsInstance<HomeTabFragment>()
                .firstOrNull()?.view?.findViewById(R.id.KeyboardContainer)
            keyboard?.isShown == true
        }
        looper.idleFor(Duration.ofSeconds(1)) // debounced, as above
        keyboard!!.performClick()
        val setup = shadowOf(main).nextStartedActivityForResult
        assertEquals(SetupKeyboardActivity::class.java.name, setup.intent.component?.className)

        enableKeyboard(main)
        shadowOf(main).receiveResult(setup.intent, Activity.RESULT_OK, Intent())
        looper.idle()
        assertEquals(ThemeDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
