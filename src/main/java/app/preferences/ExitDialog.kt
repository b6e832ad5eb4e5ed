/*
 * Confirmation dialog for leaving: the positive button finishes the host activity and the negative
 * one only dismisses the dialog. A caller may set dismissListener, which receives forwarded
 * dismissals and is cleared once the dialog's view is destroyed.
 */
package app.preferences

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import base.BaseDialogFragment
import app.ui.binding.DialogGalvedexExitBinding

class ExitDialog : BaseDialogFragment<ViewBinding>() {

    var dismissListener: DialogInterface.OnDismissListener? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogGalvedexExitBinding.inflate(layoutInflater, container, false)
    }

    override fun setupClickListeners() {
        (binding as DialogGalvedexExitBinding).tvPositive.setOnClickListener {
            activity?.finish()
        }
        (binding as DialogGalvedexExitBinding).tvNegative.setOnClickListener {
            // State-loss-tolerant dismissal, so a click that arrives after state has been saved
            // does not throw.
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissListener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    companion object {
        fun newInstance() = ExitDialog()
    }

}
