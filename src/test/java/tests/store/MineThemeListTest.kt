package tests.store

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.preferences.LocalThemeFragment
import app.theme2.AllThemesLoadTask
import app.theme2.ThemeManager
import app.theme2.ThemeManager2
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tests.waitFor

/**
 * The Mine tab's theme page: the themes load into their groups; a tap asks for the keyboard's set-up while it is
 * off, and once it is on applies the theme and opens the try-out page.
 */
@RunWith(RobolectricTestRunner::class)
class MineThemeListTest {
    @Test
    fun themePageListsAppliesAndAsksForSetup() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.create(app, 3, 0)).setup().get()
        val page = activity.mineFragment.childFragmentManager.fragments.filterIsInstance<LocalThemeFragment>().single()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.visibility == View.VISIBLE }
        assertEquals("the list shows once the themes are loaded", View.VISIBLE, list.visibility)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val tiles = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<TextView?>(R.id.themeName) != null }
            .associateBy { it.findViewById<TextView>(R.id.themeName).text.toString() }
        assertTrue(tiles.keys.toString(), tiles.keys.containsAll(listOf("Default", "Wind", "TestPos")))

        tiles.getValue("Wind").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SetupKeyboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, "LatinIME", "keyboard", null)))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, app.packageName + "/LatinIME")
        tiles.getValue("Wind").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Wind", ThemeManager.getCurrentTheme().id)
        assertEquals(TryoutKeyboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun closedThemePageLeavesTheLoadAnotherListWaitsFor() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(MainActivity::class.java, MainActivity.create(app, 3, 0)).setup()
        val manager = ThemeManager.getInstance()
        // A load of the theme lists still pending, and another theme list registered that waits for it.
        val load = AllThemesLoadTask(manager.loader)
        manager.loader.allThemesTask = load
        val other = ThemeManager2.ThemeChangeListener {}
        manager.addThemeChangeListener(other)
        try {
            screen.pause().stop().destroy()
            assertFalse(load.isCancelled)
        } finally {
            manager.loader.listeners.remove(other)
            manager.loader.allThemesTask = null
        }
    }
}
