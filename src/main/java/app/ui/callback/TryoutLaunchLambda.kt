/*
 * When invoked with true, opens the tryout keyboard screen with tryout type 11 and finishes the
 * sticker activity; false does nothing.
 */
package app.ui.callback

import com.bralerix.ui.Sticker2ContentActivity
import com.bralerix.ui.tryout.TryoutKeyboardActivity

class TryoutLaunchLambda(
    val activity: Sticker2ContentActivity
) : (Boolean) -> Unit {
    override fun invoke(exit: Boolean) {
        if (!exit) {
            return
        }
        val intent = TryoutKeyboardActivity.newIntent(activity, "", null, null)
        intent.putExtra("key_tryout_type", 11)
        activity.startActivity(intent)
        activity.finish()
    }
}
