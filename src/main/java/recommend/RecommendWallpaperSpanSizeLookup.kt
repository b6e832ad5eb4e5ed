package recommend

import androidx.recyclerview.widget.GridLayoutManager
import com.bralerix.data.model.LoadingViewItem
import com.common.util.WrapContentGridLayoutManager
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/** SpanSizeLookup for the recommend wallpaper grid; the loading footer takes the full row. */
internal class RecommendWallpaperSpanSizeLookup(
    private val fragment: DownloadRecommendFragment,
    private val layoutManager: WrapContentGridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Without an adapter, each position takes one span.
        val adapter = fragment.wallpaperAdapter ?: return 1
        // A null items list still falls through to the view type check.
        if (adapter.items?.isEmpty() == true) return 1
        // The loading footer fills the row: with spanCount 3 it returns 3, and other items return 1.
        return if (adapter.items.getOrNull(position) is LoadingViewItem) layoutManager.spanCount else 1
    }
}
