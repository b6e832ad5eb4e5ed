/*
 * Finishes the owner fragment's activity when the back key is released and consumes only that
 * event.
 */
package app.redeem

import android.content.DialogInterface
import android.view.KeyEvent

class ExitKeyListener(private val owner: ExitDialogFragment) : DialogInterface.OnKeyListener {

    override fun onKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // The back key-down and every other key return false and go on to the dialog's own
        // handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP) {
            return false
        }

        owner.requireActivity().finish()

        return true
    }
}
