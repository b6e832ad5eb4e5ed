/*
 * Loads the theme background into the activity's background image. It then uses the theme's
 * primary color for the status bar and the background layout. Because the method suspends, it must
 * be called from a coroutine.
 */
package sound.theme

import app.tryout.ui.loadThemeBackground
import app.ui.util.StatusBarStyler
import com.bralerix.sound.ui.KeyboardSoundTryActivity

class ParseThemeActionBar(val activity: KeyboardSoundTryActivity) {
    suspend fun parsePackThemeActionBar() {
        val targetView = activity.binding.bgIV
        val theme = targetView.loadThemeBackground(null)
        StatusBarStyler.applyColorStyle(activity, theme.primaryColor)
        activity.binding.bgLayout.setBackgroundColor(theme.primaryColor)
    }
}
