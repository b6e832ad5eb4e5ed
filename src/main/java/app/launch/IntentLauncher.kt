package app.launch

import android.app.Activity
import android.content.Intent
import app.splash.SplashArgs
import app.splash.SplashNavigator
import app.suggest.InputSession
import com.android.inputmethod.latin.LatinIME
import com.bralerix.zallerio.ZalleRioDetailActivity
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.utils.IntentPack
import java.lang.ref.WeakReference
import appcontext.AppContextHolder

object IntentLauncher {
    val activityClasses = listOf(
        MainActivity::class.java,
        ZalleRioDetailActivity::class.java,
        TryoutKeyboardActivity::class.java
    )

    var activityRef: WeakReference<Activity>? = null

    fun launchActivity(
        target: Intent,
        args: SplashArgs,
        expectFinish: Boolean = false,
        skipPack: Boolean = false
    ) {
        val editorInfo = InputSession.instance.editorInfo
        val pkg = editorInfo?.packageName
        val matchesKeyboardPackage =
            pkg == LatinIME.instance?.packageName

        // A null package and a missing keyboard instance compare equal, so with neither present
        // the tracked activity is still tried. Any other case, or a false result, starts the
        // intent through SplashNavigator with the app context.
        if (matchesKeyboardPackage && renderActivity(target, expectFinish, skipPack)) {
            return
        }

        val context = AppContextHolder.getInstance().context
        SplashNavigator.startWithIntent(context, args, target)
    }

    // Starts the intent from the tracked activity; returns false when no usable activity is tracked.
    private fun renderActivity(target: Intent, expectFinish: Boolean, skipPack: Boolean): Boolean {
        // A cleared weak reference or a finishing activity returns false, so the caller falls back
        // to the splash route.
        val activity = activityRef?.get() ?: return false
        if (activity.isFinishing) return false

        val hitMainActivity = target.component
            ?.className
            ?.equals(MainActivity::class.java.name, ignoreCase = true) == true

        // Only a component class name equal to MainActivity's full class name, ignoring case, gets
        // its own name and extras packed under "key_intent", and only when skipPack is false.
        if (hitMainActivity && !skipPack) {
            target.putExtra(
                "key_intent",
                IntentPack(target.component?.className, target.extras)
            )
        }

        activity.startActivity(target)

        // MainActivity is never finished here, even when expectFinish is true.
        if (expectFinish && activity.javaClass != MainActivity::class.java) {
            activity.finish()
        }

        return true
    }
}
