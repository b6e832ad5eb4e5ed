/*
 * Starts EntryActivity through ActivityLauncher. The SplashArgs fields become intent extras, and
 * the source extra is omitted when it is empty.
 */
package app.splash

import android.content.Context
import android.content.Intent
import app.util3.ActivityLauncher
import com.bralerix.ui.entry.EntryActivity
import com.bralerix.utils.IntentPack

public object SplashNavigator {

    public var devMode = false

    private fun createIntent(context: Context, args: SplashArgs): Intent {
        val intent = Intent(context, EntryActivity::class.java)
        intent.putExtra("launcher_type", args.launcherType)
        intent.putExtra("key_target", args.mainTab)
        intent.putExtra("key_child_tab", args.childTab)
        if (args.source.isNotEmpty()) {
            intent.putExtra("key_source", args.source)
        }

        // NEW_TASK allows a start from a non-activity context. CLEAR_TOP closes any activities
        // above an existing EntryActivity in the task.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )

        return intent
    }

    @JvmStatic
    public fun start(context: Context, args: SplashArgs) {
        val intent = createIntent(context, args)
        ActivityLauncher.launch(context, intent)
    }

    /**
     * 从用户期望的入口进入Splash，Splash加载完成后，把入口进去
     */
    public fun startWithIntent(context: Context, args: SplashArgs, desIntent: Intent) {
        // Only the target's class name and extras are packed under "key_intent"; its action, data
        // and flags are not carried.
        val intent = createIntent(context, args)
            .putExtra(
                "key_intent",
                IntentPack(desIntent.component?.className, desIntent.extras)
            )
        ActivityLauncher.launch(context, intent)
    }
}
