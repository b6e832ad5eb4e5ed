package diy.complete

import app.util2.ConsumableEvent
import com.quaberia.diy.theme.complete.TorraZoCompleteActivity

class ReloadTrialAction(
    private val activity: TorraZoCompleteActivity,
) : (ConsumableEvent<*>) -> Unit {
    /**
     * The event contents are ignored. Any event recounts the unlocked parts.
     */
    override fun invoke(event: ConsumableEvent<*>) {
        activity.diyViewModel.countUnlocked()
    }
}
