package tests.part14

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.bralerix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StubServers
import java.time.Duration

/**
 * app.callbacks3.ActivityCallbackAdapter kind 7, MainActivity's setup result: the activate bar shows while the
 * keyboard is not enabled, its tap opens keyboard setup, and coming back with the keyboard enabled hides it.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityCallbackAdapterTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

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

        // The user enables the keyboard and picks it as the default one.
        val imm = main.getSystemService(InputMethodManager::class.java)
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(main.packageName, "LatinIME", "Keyboard", null)))
        Settings.Secure.putString(main.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "${main.packageName}/.LatinIME")
        shadowOf(main).receiveResult(setup.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, bar.visibility)
    }
}
