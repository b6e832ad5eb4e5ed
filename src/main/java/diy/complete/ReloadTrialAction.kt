package diy.complete

import app.util2.ConsumableEvent
import com.quaberia.diy.theme.complete.TorraZoCompleteActivity

class ReloadTrialAction(
    private val activity: TorraZoCompleteActivity,
) : (ConsumableEvent<*>) -> Unit {
    /**
     * The event contents are ignored. Any event applies the saved theme.
     */
    override fun invoke(event: ConsumableEvent<*>) {
        activity.diyViewModel.applyUnlockedTheme()
    }
}
