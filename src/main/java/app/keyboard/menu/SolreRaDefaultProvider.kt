/*
 * Reports the AI Love switch as on unless the "menu_ai_love" preference holds the off mode string.
 * The key is read from the default shared preferences with the modest mode string as fallback,
 * which matches the values the rizz master toggle in KeyboardMenuBuilder writes.
 */
package app.keyboard.menu

import android.preference.PreferenceManager
import app.menu.SwitchMenuItem
import appcontext.AppContextHolder
import com.ikeyboard.theme.pink.rgb.heart.R

/**
 * Default value provider for the AI Love (Rizz Master) switch.
 *
 * Caller logic:
 *   `menuStatus = prefs.getString("menu_ai_love", getString(R.string.auto_correction_threshold_mode_index_modest))`
 *   `return (menuStatus != offThreshold)`
 */
class SolreRaDefaultProvider : SwitchMenuItem.DefaultValueProvider {
    override fun getDefaultValue(): Boolean {
        val offThreshold = AppContextHolder.getInstance().getContext().getResources().getString(
            R.string.auto_correction_threshold_mode_index_off
        )
        val menuStatus = PreferenceManager.getDefaultSharedPreferences(
            AppContextHolder.getInstance().getContext()
        ).getString(
            "menu_ai_love",
            AppContextHolder.getInstance().getContext().getString(
                R.string.auto_correction_threshold_mode_index_modest
            )
        )
        // Any stored value other than the off string counts as on.
        return menuStatus != offThreshold
    }
}
