package listeners

import android.app.Activity
import dialogs.NeonDialog

/** The creator's exit dialog, "exit": closes the dialog and the screen, the edits unsaved ([code]: the button's number). */
class ExitClickListener(val activity: Activity, val code: Int) : NeonDialog.ButtonCallback {
    override fun onClick(dialog: NeonDialog) {
        dialog.dismiss()
        activity.finish()
    }
}
