/*
 * Shows a dialog from a frame-and-text-pair layout whose two text views each start an unlock click
 * listener. Its back key finishes the activity through the ExitKeyListener attached in
 * onCreateDialog.
 */
package app.redeem

import androidx.viewbinding.ViewBinding

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FrameTextPairBinding
import ai.unlock.ShareAndUnlockClickListener
import ai.unlock.TabAndUnlockClickListener
import base.BaseDialogFragment

class ExitDialogFragment : BaseDialogFragment<ViewBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup?): FrameTextPairBinding {
        return FrameTextPairBinding.inflate(inflater, parent, false)
    }

    /**
     * Both casts depend on onCreateBinding returning FrameTextPairBinding, because the base class
     * is typed only as ViewBinding.
     */
    override fun setupClickListeners() {
        (this.binding as FrameTextPairBinding).subtitleText.setOnClickListener(
            ShareAndUnlockClickListener(
                this@ExitDialogFragment,
                3
            )
        )
        (this.binding as FrameTextPairBinding).titleText.setOnClickListener(
            TabAndUnlockClickListener(
                this@ExitDialogFragment,
                5
            )
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = super.onCreateDialog(savedInstanceState)
        // The listener is attached to the dialog the base class built, so the base setup is kept.
        dialog.setOnKeyListener(ExitKeyListener(this))
        return dialog
    }

    companion object {
        const val defaultState = 0
    }

}
