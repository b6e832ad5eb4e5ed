/*
 * A no-argument callback that opens the zalleRio page through the fragment's recommendViewModel,
 * using the fragment's context.
 */
package recommend

import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

class FragmentViewModelLambda(private val fragment: DownloadRecommendFragment) : () -> Unit {
    override fun invoke() {
        fragment.recommendViewModel.openZalleRioPage(fragment.requireContext())
    }
}
