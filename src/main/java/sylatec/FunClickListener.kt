/*
 * Handles the add button in the keyboard's fun panel by opening the main screen with splash
 * arguments. These arguments select a tab and child tab and record a source.
 */
package sylatec

import android.view.View
import app.launch.IntentLauncher
import app.splash.SplashArgs
import app.track.TrackDefaults
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunModel
import com.bralerix.inputmethod.keyboard.ui.view.`fun`.FunContainerView
import com.bralerix.ui.main.MainActivity
import appcontext.AppContextHolder

/**
 * Opens MainActivity for the panel's current fun type; any type other than britenix or text art
 * does nothing.
 */
class FunClickListener(private val mFunContainer: FunContainerView) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The application context is used, so the launch does not depend on the clicked view's
        // context.
        val context = AppContextHolder.instance().context()
        // Enum constants are singletons, so the identity check with === behaves like an equality
        // check here.
        if (mFunContainer.mFunType === FunModel.FunType.FUN_TYPE_BRITENIX) {
            // The open type is set before launching, so it is already in place when the launch
            // happens.
            TrackDefaults.openType = "keyboard_britenix_add"
            val britenixLauncher = MainActivity.intentFor(context, 3)
            val splashArgs = SplashArgs()
            // Both branches use main tab 2 and differ only in child tab, intent argument, source
            // and open type.
            splashArgs.mainTab = 2
            splashArgs.childTab = 3
            splashArgs.source = "sticker_store_britenix"
            IntentLauncher.launchActivity(britenixLauncher, splashArgs, false, false)
        } else if (mFunContainer.mFunType === FunModel.FunType.FUN_TYPE_TEXT_ART) {
            TrackDefaults.openType = "keyboard_newtextart_add"
            val quoteLauncher = MainActivity.intentFor(context, 2)
            val splashArgs = SplashArgs()
            splashArgs.mainTab = 2
            splashArgs.childTab = 2
            splashArgs.source = "sticker_store_textart"
            IntentLauncher.launchActivity(quoteLauncher, splashArgs, false, false)
        }
    }

}
