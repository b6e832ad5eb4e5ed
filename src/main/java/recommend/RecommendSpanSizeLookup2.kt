package recommend

import androidx.recyclerview.widget.GridLayoutManager
import com.common.util.WrapContentGridLayoutManager
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/** SpanSizeLookup for the recommend grid; view type 2 takes the full row. */
internal class RecommendSpanSizeLookup2(
    private val f: DownloadRecommendFragment,
    private val glm: WrapContentGridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(pos: Int): Int {
        // Without an adapter, each position takes one span.
        val ra = f.recommendAdapter ?: return 1
        // A null items list still falls through to the view type check.
        if (ra.items?.isEmpty() == true) return 1
        val viewType = ra.getItemViewType(pos)
        // View type 2 fills the row: with spanCount 3 it returns 3, and other types return 1.
        return if (viewType == 2) glm.spanCount else 1
    }
}
