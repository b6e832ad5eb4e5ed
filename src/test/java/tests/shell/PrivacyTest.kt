package tests.shell

import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import privacy.ConsentStorage

/** Privacy: after the splash's consent request, MainActivity asks once; agree is stored, disagree is not. */
@RunWith(RobolectricTestRunner::class)
class PrivacyTest {

    /** A dialog an earlier start in this process left on screen would stand in for this start's. */
    @Before
    fun forgetEarlierDialog() {
        ConsentStorage.dialog = null
    }

    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    private fun privacyDialog(): View {
        StartPath.mainActivity()
        val dialog = ConsentStorage.dialog!!
        assertTrue(dialog.isShowing)
        return dialog.findViewById<View>(R.id.btn_agree)!!.rootView
    }

    @Test
    fun agreeIsStoredAndNotAskedAgain() {
        privacyDialog().findViewById<TextView>(R.id.btn_agree).performClick()
        StartPath.idle()
        assertTrue(prefs.getBoolean("isAgree", false))
        assertNull(ConsentStorage.dialog)
        // The dialog's close shows the activate prompt: keyboard setup.
        assertEquals(SetupKeyboardActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        StartPath.mainActivity()
        assertNull(ConsentStorage.dialog)
    }

    @Test
    fun disagreeIsNotStored() {
        val view = privacyDialog()
        val dialog = ConsentStorage.dialog!!
        view.findViewById<TextView>(R.id.btn_no).performClick()
        StartPath.idle()
        assertFalse(prefs.getBoolean("isAgree", false))
        assertFalse(dialog.isShowing)
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun inTheEeaTheDialogOffersNoDisagree() {
        assertEquals(View.GONE, privacyDialog().findViewById<TextView>(R.id.btn_no).visibility)
    }
}
