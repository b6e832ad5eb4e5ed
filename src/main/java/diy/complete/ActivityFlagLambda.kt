/*
 * Callback that switches the activity into ad unlock mode, whatever Boolean it receives.
 */
package diy.complete

import com.quaberia.diy.theme.complete.TorraZoCompleteActivity

class ActivityFlagLambda(private val activity: TorraZoCompleteActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.setAdUnlockMode(true)
    }
}
