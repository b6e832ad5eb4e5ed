package app.ui.callback

import android.content.DialogInterface
import com.bralerix.ui.PartnerWebPageActivity

class PartnerWebPageDismissListener(
    val activity: PartnerWebPageActivity
) : DialogInterface.OnDismissListener {

    /**
     * Runs on every dismissal, including cancel, so the loading state always clears.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        activity.viewModel.setLoading(false)
    }
}
