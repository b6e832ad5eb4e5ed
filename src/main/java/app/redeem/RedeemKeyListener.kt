/*
 * On back-key release, shows ExitDialogFragment on the owner's parent fragment manager, then
 * dismisses the owner and consumes the event. Other key events are passed on.
 */
package app.redeem

import android.content.DialogInterface
import android.view.KeyEvent

class RedeemKeyListener(private val owner: RedeemDialogFragment) : DialogInterface.OnKeyListener {

    override fun onKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP) {
            return false
        }
        ExitDialogFragment().show(owner.parentFragmentManager, "exit")
        owner.dismissAllowingStateLoss()
        return true
    }
}
