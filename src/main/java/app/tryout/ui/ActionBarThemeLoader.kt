/*
 * Loads the theme package's background into bgIV, then colours the header with the secondary
 * colour and the status bar and content with the primary colour. It suspends, so it has to be
 * called from a coroutine.
 */
package app.tryout.ui

import com.bralerix.ui.tryout.TryoutKeyboardActivity
import app.ui.util.StatusBarStyler

class ActionBarThemeLoader(private val activity: TryoutKeyboardActivity) {
    suspend fun load() {
        val bgIV = activity.binding.bgIV
        val themeResult = bgIV.loadThemeBackground(activity.themePackageName)
        activity.binding.headerView.setBackgroundColor(themeResult.secondaryColor)
        StatusBarStyler.applyColorStyle(
            activity,
            themeResult.primaryColor
        )
        activity.binding.contentView.setBackgroundColor(themeResult.primaryColor)
    }
}
