package recommend

import com.bralerix.data.model.Item
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/** Pushes a non-empty sticker list into the sticker adapter. */
internal class StickerListCallback(private val fragment: DownloadRecommendFragment) : (List<Item>?) -> Unit {
    override fun invoke(items: List<Item>?) {
        // Null or empty lists leave the adapter's current items in place.
        if (items.isNullOrEmpty()) return
        fragment.stickerAdapter?.setItems(items)
    }
}
