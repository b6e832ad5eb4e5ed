/*
 * Click handler for sticker entries. It records the click through the fragment, then, if the
 * sticker content has at least one config, shows a StickerPreviewFragment in the fragment's child
 * manager. The item, the first config and the page name are passed as arguments. Items with no
 * config are tracked but open nothing.
 */
package recommend

import android.os.Bundle
import com.bralerix.ui.list.StickerResViewItem
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment
import app.sticker.preview.StickerPreviewFragment

class StickerClickLambda(private val fragment: DownloadRecommendFragment) : (StickerResViewItem) -> Unit {
    override fun invoke(item: StickerResViewItem) {
        DownloadRecommendFragment.trackClick(fragment)
        val res = item.res
        val layoutContent = res?.stickerContent
        // Only the first config is previewed, and a null res or null content leads to the same
        // no-preview path.
        val item2 = layoutContent?.stickerConfigs?.firstOrNull()
        if (item2 != null) {
            StickerPreviewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_sticker_res", item)
                    putParcelable("extra_sticker_element", item2)
                    putString("page_name", "keyboard_page_recommend_sticker")
                }
            }.show(fragment.childFragmentManager, "StickerPreview")
        }
    }
}
