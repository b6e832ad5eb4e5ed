/*
 * Handles a dialog's dismissal according to type. Type 0 finishes the target as a
 * BritenixPreviewActivity. Any other value passes the target and the dialog to
 * NativeAdPresenter.b.
 */
package ui.britenix

import android.content.DialogInterface
import com.bralerix.ui.britenix.preview.BritenixPreviewActivity
import com.vungle.ads.internal.presenter.NativeAdPresenter

// Shared dismiss listener; the type selects which target is handled.
class DismissListener(private val target: Any, private val type: Int) : DialogInterface.OnDismissListener  {
    override fun onDismiss(di: DialogInterface?) {
        when (type) {
            // The target's class must match the type, or this cast throws ClassCastException.
            0 -> (target as BritenixPreviewActivity).finish()
            else -> NativeAdPresenter.b(target as NativeAdPresenter, di)
        }
    }
}
