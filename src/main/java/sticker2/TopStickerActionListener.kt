/*
 * Handles clicks for two keyboard actions, chosen by the action code. Code 0 opens the main app on
 * the sticker tab, and any other code opens the new-theme board. Each branch logs a tracking event
 * made of installed-app extras merged with a TrackSpec. The companion keeps one shared instance
 * per action, so callers reuse them instead of building listeners.
 */
package sticker2

import app.ad.PrefStore
import app.launch.IntentLauncher
import app.splash.SplashArgs
import app.track.buildInstalledExtra
import app.track.fillExtra
import app.track.TrackDefaults
import app.track.TrackEventLogger
import android.view.View
import action.ActionEvent
import com.android.inputmethod.latin.LatinIME
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.main.MainActivity
import flags.AppFlags
import keyboard.menu.AppUtils
import newtheme.NewThemeRedDotState

class TopStickerActionListener(
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Hides the keyboard window and the board menu, then launches MainActivity at main tab
            // 2, child tab 5. SplashArgs carries the same tabs plus the source.
            0 -> {
                val anInt = TopStickerPanel.DEFAULT_VALUE
                val context = view.context
                // Without a context, the click does nothing, including the tracking.
                if (context != null) {
                    TrackDefaults.openType = "keyboard_history_add_sticker"
                    LatinIME.instance.hideWindow()

                    AppUtils.dismiss(ActionEvent.BOARD_MENU)
                    val intent = MainActivity.create(context, 2, 5)
                    val splashArgs = SplashArgs()
                    splashArgs.mainTab = 2
                    splashArgs.childTab = 5
                    splashArgs.source = "keyboard_lock_recommend_sticker"
                    IntentLauncher.launchActivity(intent, splashArgs, false, false)
                    val extra = TrackSpec()
                    extra.putExtra("source", "sticker")
                    val ctx = App.getContext()
                    val kvs = ctx.buildInstalledExtra()
                    kvs.fillExtra(extra)
                    TrackEventLogger.logEvent("history", "add_click", kvs)
                }
            }
            else -> {
                // Skipped entirely while AppFlags reports blocked. Opening the board clears the
                // red dot once: when it is enabled, it is turned off in memory and in preferences,
                // the count is reset to 0, and the change is posted.
                if(!AppFlags.isBlocked()) {
                    AppUtils.show(ActionEvent.BOARD_NEWTHEME, null)
                    val extra = TrackSpec()
                    extra.pageName = "keyboard_newtheme"
                    val ctx = App.getContext()
                    val kvs = ctx.buildInstalledExtra()
                    kvs.fillExtra(extra)
                    TrackEventLogger.logEvent("keyboard_page", "show", kvs)
                    val instance = NewThemeRedDotState
                    // Comparing against Boolean.TRUE treats a null flag as not enabled.
                    if (java.lang.Boolean.TRUE == instance.redEnabled) {
                        instance.redEnabled = false
                        instance.redCount = 0
                        PrefStore.putBoolean("pref_new_theme_red_enable", false)
                        instance.postRedDotChanged(false)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * TopStickerPanel returns this shared instance as its click handler when the recent list
         * is empty.
         */
        val ADD_STICKER = TopStickerActionListener(0)
        val NEW_THEME = TopStickerActionListener(1)
    }
}
