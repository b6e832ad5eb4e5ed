package app.ui.callback

import android.content.DialogInterface
import com.bralerix.ui.PartnerWebPageActivity

class PartnerWebPageDismissListener(
    val activity: PartnerWebPageActivity
) : DialogInterface.OnDismissListener {

    /**
     * Runs on every dismissal, including cancel, so the reward countdown paused while the exit
     * dialog showed always goes on.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        activity.timeManager.setPaused(false)
    }
}
