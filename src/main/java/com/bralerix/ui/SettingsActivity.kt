package com.bralerix.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import ai.unlock.StatusAndBackClickListener
import app.preferences.AdvancedSettingsFragment
import app.preferences.PreferenceClickListener
import app.preferences.SettingsFragment
import com.ikeyboard.theme.pink.rgb.heart.R

/**
 * The keyboard's settings: SettingsFragment's preferences, and AdvancedSettingsFragment's when "advanced" is
 * tapped; each change is stored by the preferences and ends the screen with RESULT_OK.
 */
class SettingsActivity : AppCompatActivity(), PreferenceClickListener {

    lateinit var titleView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        titleView = findViewById(R.id.settings_title)
        titleView.setText(R.string.title_preferences)
        findViewById<android.view.View>(R.id.settings_back).setOnClickListener(StatusAndBackClickListener(this, 2))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.settings_content, SettingsFragment()).commit()
        }
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        if (preference.key != "pref_advanced_settings") return false
        supportFragmentManager.beginTransaction()
            .replace(R.id.settings_content, AdvancedSettingsFragment())
            .addToBackStack(null)
            .commit()
        return true
    }

    /** A setting changed: the caller learns of it from the result. */
    fun onSettingsChanged() {
        setResult(RESULT_OK)
    }
}
