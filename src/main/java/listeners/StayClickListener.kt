package listeners

import android.app.Activity
import dialogs.NeonDialog

/** The creator's exit dialog, "stay": closes the dialog, the screen stays ([code]: the dialog button's number). */
class StayClickListener(val activity: Activity, val code: Int) : NeonDialog.ButtonCallback {
    override fun onClick(dialog: NeonDialog) = dialog.dismiss()
}
