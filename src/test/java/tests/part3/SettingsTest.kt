package tests.part3

import android.app.Activity
import android.preference.PreferenceManager
import android.view.View
import androidx.preference.CheckBoxPreference
import androidx.recyclerview.widget.RecyclerView
import app.home.KeyboardHomeFragment
import app.preferences.AdvancedSettingsFragment
import app.preferences.SettingsFragment
import app.ui.binding.ListScreenBinding2
import app.ui.binding.MainTabsBinding
import com.bralerix.ui.SettingsActivity
import com.bralerix.ui.settings.AboutActivity
import com.bralerix.ui.settings.AppSettingsActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 5 (settings): the home tab's "more" opens the app settings, whose rows open the about page and the keyboard's settings. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private fun clickRow(screen: AppSettingsActivity, title: Int): android.content.Intent {
        val list: RecyclerView = (screen.binding as ListScreenBinding2).list
        StartPath.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.nameTV).text.toString() == screen.getString(title) }
        row.performClick()
        return shadowOf(screen).nextStartedActivity
    }

    @Test
    fun moreOpensSettingsAboutAndTheKeyboardSettingsThatStore() {
        val app = RuntimeEnvironment.getApplication()
        // The keyboard enabled and chosen, so the rows don't send the user to setup first.
        StartPath.chooseKeyboard(app, StartPath.enableKeyboard(app))
        val main = StartPath.mainActivity()
        (main.homeFragment.binding as MainTabsBinding).appMore.performClick()
        val settingsIntent = shadowOf(main).nextStartedActivity
        assertEquals(AppSettingsActivity::class.java.name, settingsIntent.component!!.className)
        val screen = Robolectric.buildActivity(AppSettingsActivity::class.java, settingsIntent).setup().get()

        assertEquals(AboutActivity::class.java.name, clickRow(screen, R.string.title_about).component!!.className)
        val keyboardIntent = clickRow(screen, R.string.title_preferences)
        assertEquals(SettingsActivity::class.java.name, keyboardIntent.component!!.className)

        val keyboard = Robolectric.buildActivity(SettingsActivity::class.java, keyboardIntent).setup().get()
        StartPath.idle()
        val fragment = keyboard.supportFragmentManager.findFragmentById(R.id.settings_content) as SettingsFragment
        val sound = fragment.findPreference<CheckBoxPreference>("sound_on")!!
        val before = sound.isChecked
        sound.performClick()
        StartPath.idle()
        assertEquals(!before, PreferenceManager.getDefaultSharedPreferences(app).getBoolean("sound_on", before))
        assertEquals(Activity.RESULT_OK, shadowOf(keyboard).resultCode)

        fragment.findPreference<androidx.preference.Preference>("pref_advanced_settings")!!.performClick()
        StartPath.idle()
        assertTrue(keyboard.supportFragmentManager.findFragmentById(R.id.settings_content) is AdvancedSettingsFragment)
    }
}
