package recommend

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/**
 * Spacing of the recommend page's one-row text-art list: the first item gets the page's side
 * margin, every item but the last a gap after it.
 */
internal class BritenixSpacingDecoration(private val fragment: DownloadRecommendFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0) outRect.left = fragment.sideMargin
        outRect.right = if (position == state.itemCount - 1) fragment.sideMargin else fragment.gap
    }
}
