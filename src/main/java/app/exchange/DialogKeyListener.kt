/*
 * When the back key is released, it opens ExitDialogFragment through the owner's parent fragment
 * manager, dismisses the owner dialog and consumes the event. Other keys are passed on.
 */
package app.exchange

import android.content.DialogInterface
import android.view.KeyEvent
import app.redeem.ExitDialogFragment

class DialogKeyListener(private val owner: AppExchangeDialog) : DialogInterface.OnKeyListener {
    override fun onKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            val fragment = ExitDialogFragment()
            fragment.show(owner.parentFragmentManager, "exit")
            this.owner.dismissAllowingStateLoss()
            return true
        }
        return false
    }
}
