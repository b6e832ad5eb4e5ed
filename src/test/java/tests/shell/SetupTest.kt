package tests.shell

import android.app.Activity
import android.provider.Settings
import android.view.View
import app.setup.SetupBottomSheetFragment
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Keyboard setup: the activate bar opens setup, which sends the user to the system's input-method settings,
 * follows the keyboard being enabled and then chosen, and ends with RESULT_OK; back on MainActivity the bar goes.
 */
@RunWith(RobolectricTestRunner::class)
class SetupTest {

    @Test
    fun activateBarRunsSetupUntilTheKeyboardIsChosen() {
        val app = RuntimeEnvironment.getApplication()
        val main = StartPath.mainActivity()
        assertEquals(View.VISIBLE, main.binding.flActivate2.visibility)
        main.binding.flActivate2.performClick()
        val setupIntent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(SetupKeyboardActivity::class.java.name, setupIntent.component!!.className)

        val controller = Robolectric.buildActivity(SetupKeyboardActivity::class.java, setupIntent).setup()
        val setup = controller.get()
        StartPath.idle()
        val dialog = setup.supportFragmentManager.findFragmentByTag("BottomSetUp1Dialog") as SetupBottomSheetFragment
        assertEquals(1, dialog.setupStep)
        tests.assertOnScreen(dialog.binding.llStep1, dialog.binding.llStep2)
        dialog.binding.llStep1.performClick()
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(setup).nextStartedActivity.action)

        // The user enables the keyboard in the system's settings and comes back.
        val ime = StartPath.enableKeyboard(app)
        controller.pause().resume()
        StartPath.idle()
        assertEquals(2, dialog.setupStep)

        // ... then chooses it in the system's keyboard chooser.
        StartPath.chooseKeyboard(app, ime)
        setup.onWindowFocusChanged(true)
        assertTrue(setup.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(setup).resultCode)

        shadowOf(main).receiveResult(setupIntent, Activity.RESULT_OK, null)
        StartPath.idle()
        assertNotEquals(View.VISIBLE, main.binding.flActivate2.visibility)
    }
}
