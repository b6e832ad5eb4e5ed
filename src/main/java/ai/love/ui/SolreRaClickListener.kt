/*
 * Handles a click according to the integer it was built with: 0 dismisses the AI love edit action
 * through AppUtils. Any other value opens MainActivity on a fixed tab and reports an analytics
 * event.
 */
package ai.love.ui

import android.view.View
import analytics.singular.SingularReporter
import app.launch.IntentLauncher
import app.splash.SplashArgs
import app.track.TrackDefaults
import com.bralerix.ui.main.MainActivity
import action.ActionEvent
import keyboard.menu.AppUtils

class SolreRaClickListener(val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                AppUtils.dismiss(ActionEvent.EXTRA_AI_LOVE_EDIT)
            }
            else -> {
                // Any action other than 0, not only 1, takes this path. The tab pair 2/1 is passed
                // both to the intent factory and to the splash arguments.
                TrackDefaults.openType = "keyboard_zallerio_add"
                val activityIntent = MainActivity.create(v.context, 2, 1)
                val args = SplashArgs().apply {
                    mainTab = 2
                    childTab = 1
                }
                IntentLauncher.launchActivity(activityIntent, args)
                SingularReporter.sendCustomEvent("kb_addcf_click")
            }
        }
    }

    companion object {

        val OPEN_EDIT = SolreRaClickListener(0)
        val ADD_COOL_FONT = SolreRaClickListener(1)
    }
}
