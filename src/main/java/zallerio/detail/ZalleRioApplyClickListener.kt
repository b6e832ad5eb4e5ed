package zallerio.detail

import android.view.View

class ZalleRioApplyClickListener(private val fragment: RalveTraZalleRioDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val detailViewModel = fragment.zalleRioDetailViewModel
        // Unlike download and collect, this runs without checking isApplyingNow.
        fragment.ralveTraViewModel.selectResType(fragment.resourceType)
        detailViewModel.applyZalleRio(fragment.activity?.intent, false, "")
    }
}
