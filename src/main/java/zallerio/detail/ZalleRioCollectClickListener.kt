/*
 * Ignores clicks while the pack is applying. Otherwise it clears isApplying, makes the font
 * current through collect, and reports the click as a non quick set video unlock.
 */
package zallerio.detail

import android.view.View

class ZalleRioCollectClickListener(private val fragment: RalveTraZalleRioDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val packViewModel = fragment.ralveTraViewModel
        val detailViewModel = fragment.zalleRioDetailViewModel
        if (!packViewModel.isApplyingNow()) {
            // isApplying is cleared before collect posts its event.
            packViewModel.isApplying = false
            detailViewModel.collect()
            detailViewModel.unlockWithVideo(fragment.activity?.intent, false, "")
        }
    }
}
