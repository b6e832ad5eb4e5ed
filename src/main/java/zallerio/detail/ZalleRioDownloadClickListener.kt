/*
 * Ignores clicks while the pack is applying. Otherwise it starts the font download, then reports
 * the click through applyZalleRio and unlockFree, both as non quick set.
 */
package zallerio.detail

import android.view.View

class ZalleRioDownloadClickListener(private val fragment: RalveTraZalleRioDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val detailViewModel = fragment.zalleRioDetailViewModel
        if (!fragment.ralveTraViewModel.isApplyingNow()) {
            detailViewModel.download()
            detailViewModel.applyZalleRio(fragment.activity?.intent, false, "")
            detailViewModel.unlockFree(fragment.activity?.intent, false, "")
        }
    }
}
