/*
 * Click handler whose type number picks the target and action: 0 closes DiyUnlockDialogFragment
 * after posting a toast event and tracking, 1 closes DetailFragment or asks for an ad, and any
 * other number runs TryToolBarLayout's navigation callback.
 */
package diy.complete

import android.view.View
import app.torrazo.track.TorraZoTracker
import app.util2.ConsumableEvent
import com.quaberia.diy.theme.complete.DiyUnlockDialogFragment
import com.bralerix.ui.detail.DetailFragment
import com.bralerix.ui.tryout.TryToolBarLayout

class SwitchClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> { // DiyUnlockDialogFragment
                val fragment = target as DiyUnlockDialogFragment
                fragment.viewModel.toastEvent.value = ConsumableEvent(true)
                TorraZoTracker.trackUnlockWithSet(fragment.viewModel.adType, fragment.viewModel.pendingKeys)
                // Unlike dismiss, this also works after the fragment's state has been saved.
                fragment.dismissAllowingStateLoss()
            }
            1 -> { // DetailFragment
                val fragment = target as DetailFragment
                // A false or null canShowAd requests an ad instead of closing.
                if (fragment.viewModel.canShowAd.value == true) {
                    fragment.viewModel.exitEvent.value = true
                    fragment.dismiss()
                } else {
                    fragment.viewModel.adRequestEvent.value = true
                }
            }
            else -> { // TryToolBarLayout
                val layout = target as TryToolBarLayout
                layout.navigationListener?.invoke()
            }
        }
    }
}
