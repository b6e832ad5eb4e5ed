/*
 * Decides whether auto-correction counts as on. It reads the stored threshold mode through
 * SettingsService from the default shared preferences, with the modest mode string as fallback,
 * and returns true for any mode other than the off mode string.
 */
package app.keyboard.menu

import android.preference.PreferenceManager
import app.menu.SwitchMenuItem
import appcontext.AppContextHolder
import com.ikeyboard.theme.pink.rgb.heart.R
import settings.SettingsService

/**
 * Default value provider for the auto-correct switch.
 *
 * Caller logic:
 *   `autoCorrect = SettingsService.getAutoCorrectionThreshold(prefs, getString(R.string.auto_correction_threshold_mode_index_modest))`
 *   `return (autoCorrect != offThreshold)`
 */
class AutoCorrectDefaultProvider : SwitchMenuItem.DefaultValueProvider {
    override fun getDefaultValue(): Boolean {
        val offThreshold = AppContextHolder.getInstance().getContext().getResources().getString(
            R.string.auto_correction_threshold_mode_index_off
        )
        val autoCorrect = SettingsService.getAutoCorrectionThreshold(
            PreferenceManager.getDefaultSharedPreferences(
                AppContextHolder.getInstance().getContext()
            ),
            AppContextHolder.getInstance().getContext().getString(
                R.string.auto_correction_threshold_mode_index_modest
            )
        )
        // This is a plain string comparison, so any stored value other than the off string,
        // including an unexpected one, counts as on.
        return autoCorrect != offThreshold
    }
}
