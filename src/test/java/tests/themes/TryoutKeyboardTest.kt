package tests.themes

import android.os.Looper
import android.view.View
import app.theme2.ThemeManager
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The try-out page, opened on a theme as the theme lists open it, applies the theme and, while the keyboard is
 * not set up, previews it on its own keyboard view; its back button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class TryoutKeyboardTest {
    @Test
    fun tryoutAppliesAndPreviewsTheTheme() {
        val app = RuntimeEnvironment.getApplication()
        val manager = ThemeManager.getInstance()
        manager.applyTheme(manager.getDefaultTheme(app))
        assertFalse(ThemeManager.isApplied("Wind"))
        val wind = manager.innerThemes.first { it.id == "Wind" }

        val tryout = Robolectric.buildActivity(TryoutKeyboardActivity::class.java,
            TryoutKeyboardActivity.newIntent(app, "mine", wind, null)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ThemeManager.isApplied("Wind"))
        // The keyboard is not set up: the page previews the theme (a built-in one here) on its own keyboard view.
        assertEquals("Wind", tryout.binding.keyboardPreview.keyboardController!!.theme.id)
        assertTrue(tryout.binding.recyclerView.adapter!!.itemCount > 0)

        tryout.findViewById<View>(R.id.ivBack).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tryout.isFinishing)
    }

    /** The applied theme is the process's: put the default one back for the other test classes. */
    @After
    fun applyDefault() {
        val manager = ThemeManager.getInstance()
        manager.applyTheme(manager.getDefaultTheme(RuntimeEnvironment.getApplication()))
    }
}
