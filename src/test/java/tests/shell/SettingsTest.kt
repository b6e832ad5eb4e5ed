package tests.shell

import android.app.Activity
import android.preference.PreferenceManager
import android.view.View
import androidx.preference.CheckBoxPreference
import androidx.recyclerview.widget.RecyclerView
import app.home.KeyboardHomeFragment
import app.preferences.AdvancedSettingsFragment
import app.preferences.SettingsFragment
import app.service.ServiceManager2
import app.service.ServiceType
import app.ui.binding.ListScreenBinding2
import app.ui.binding.MainTabsBinding
import com.bralerix.ui.LanguageChooserActivity
import com.bralerix.ui.SettingsActivity
import com.bralerix.ui.settings.AboutActivity
import com.bralerix.ui.settings.AppSettingsActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import language.LanguageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Settings: the home tab's "more" opens the app settings, whose rows open the about page, the keyboard's
 * settings and the language chooser.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The rows of [list], laid out on a tall screen. */
    private fun rows(list: RecyclerView): List<View> {
        StartPath.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun clickRow(screen: AppSettingsActivity, title: Int): android.content.Intent {
        rows((screen.binding as ListScreenBinding2).list)
            .first { it.findViewById<android.widget.TextView>(R.id.nameTV).text.toString() == screen.getString(title) }
            .performClick()
        return shadowOf(screen).nextStartedActivity
    }

    /** From the start to the app settings, the keyboard enabled and chosen (so the rows don't send the user to setup). */
    private fun appSettings(): AppSettingsActivity {
        StartPath.chooseKeyboard(app, StartPath.enableKeyboard(app))
        val main = StartPath.mainActivity()
        (main.homeFragment.binding as MainTabsBinding).appMore.performClick()
        val settingsIntent = shadowOf(main).nextStartedActivity
        assertEquals(AppSettingsActivity::class.java.name, settingsIntent.component!!.className)
        return Robolectric.buildActivity(AppSettingsActivity::class.java, settingsIntent).setup().get()
    }

    @Test
    fun moreOpensSettingsAboutAndTheKeyboardSettingsThatStore() {
        val screen = appSettings()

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

    @Test
    fun autoCorrectionTurnedOffAndOnAgainKeepsTheChosenThreshold() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        prefs.edit().putString("auto_correction_threshold", "2").apply() // aggressive, chosen earlier
        val keyboardIntent = clickRow(appSettings(), R.string.title_preferences)
        val keyboard = Robolectric.buildActivity(SettingsActivity::class.java, keyboardIntent).setup().get()
        StartPath.idle()
        val fragment = keyboard.supportFragmentManager.findFragmentById(R.id.settings_content) as SettingsFragment
        val autoCorrect = fragment.findPreference<CheckBoxPreference>("auto_correction")!!
        autoCorrect.performClick() // off
        StartPath.idle()
        assertEquals("0", prefs.getString("auto_correction_threshold", null))
        autoCorrect.performClick() // on again
        StartPath.idle()
        assertEquals("2", prefs.getString("auto_correction_threshold", null))
    }

    @Test
    fun languagesRowOpensTheChooserWhoseSwitchesStore() {
        // The keyboard has run, so its settings are loaded: only then does the row open the chooser.
        ServiceManager2.getService<settings.SettingsService>(ServiceType.SERVICE_SETTING)
        val chooserIntent = clickRow(appSettings(), R.string.subtype_locale)
        assertEquals(LanguageChooserActivity::class.java.name, chooserIntent.component!!.className)

        val chooser = Robolectric.buildActivity(LanguageChooserActivity::class.java, chooserIntent).setup().get()
        val language = chooser.allItems.first() // one that is off
        rows(chooser.languageList)
            .first { it.findViewById<android.widget.TextView>(R.id.language_name).text.toString() == language.name }
            .performClick()
        assertTrue(LanguageManager.getInstance()!!.isEnabled(language))
        assertTrue(language in chooser.sourceItems)
    }
}
