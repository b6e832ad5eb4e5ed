/*
 * Ignores the success flag and always shows the complete screen's save error.
 */
package diy.complete

import com.quaberia.diy.theme.complete.TorraZoCompleteActivity

class CompleteCallbackAction(
    private val activity: TorraZoCompleteActivity,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.showSaveError()
    }
}
