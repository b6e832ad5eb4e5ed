/*
 * Ignores the success flag and always shows the part-save screen's save error.
 */
package diy.complete

import com.quaberia.diy.theme.complete.DiyPartSaveActivity

class PartSaveResultAction(
    private val activity: DiyPartSaveActivity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.showSaveError()
    }
}
