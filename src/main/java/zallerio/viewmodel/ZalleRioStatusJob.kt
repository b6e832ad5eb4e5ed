/*
 * Works out a resource's display status by checking cases in order. It is APPLIED when its preview
 * matches the generator's applied font, and APPLY when it is flagged as added or the generator
 * already has it, in which case the flag is set. Otherwise it is LOCKED for VIP resources and ADD
 * for the rest.
 */
package zallerio.viewmodel

import com.bralerix.zallerio.model.ZalleRioResouce
import generator.CoolFontGenerator
import app.ui.state.ItemStatus

internal suspend fun ZalleRioResouce.zalleRioStatus(): ItemStatus = run {
    var statusValue = ItemStatus.APPLY

    when {
        this.mPreview == CoolFontGenerator.getInstance().getAppliedZalleRio()?.mPreview -> {
            // Current applied font
            statusValue = ItemStatus.APPLIED
        }
        this.isAdded -> {
            // added
            statusValue = ItemStatus.APPLY
        }
        CoolFontGenerator.getInstance().isZalleRioAdded(this) -> {
            // not marked yet, but already added
            this.isAdded = true
            statusValue = ItemStatus.APPLY
        }
        else -> {
            // not added
            statusValue = if (this.isVip()) {
                ItemStatus.LOCKED
            } else {
                ItemStatus.ADD
            }
        }
    }

    statusValue
}
