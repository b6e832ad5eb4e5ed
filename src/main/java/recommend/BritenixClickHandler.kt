/*
 * Handles a britenix item click in the recommend fragment: records the click through the fragment,
 * then shows the britenix preview in the fragment's child fragment manager.
 */
package recommend

import com.bralerix.ui.britenix.list.BritenixViewItem
import com.bralerix.ui.britenix.preview.BritenixPreviewFragment
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/** Britenix item click → britenix preview. */
internal class BritenixClickHandler(private val fragment: DownloadRecommendFragment) : (BritenixViewItem) -> Unit {
    override fun invoke(item: BritenixViewItem) {
        DownloadRecommendFragment.trackClick(fragment)
        // A null item key is passed on as an empty string.
        BritenixPreviewFragment.show(fragment.childFragmentManager, item.key ?: "", item.britenixType, "keyboard_page_recommend_textart", null)
    }
}
