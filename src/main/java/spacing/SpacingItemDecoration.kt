/*
 * Picks per-item offsets for a RecyclerView by adapter position, using three fixed rectangles
 * supplied by the holders above.
 */
package spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Applies [firstRect] to the first item, [lastRect] to the last item and [defaultRect] to all others.
 */
class SpacingItemDecoration(
    private val firstRect: Rect,
    private val lastRect: Rect,
    private val defaultRect: Rect
) : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Views that are being removed or are not yet bound report NO_POSITION; they keep whatever
        // offsets super set.
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // itemCount comes from the layout state, so it reflects the count during the current
        // layout pass.
        val lastPosition = state.itemCount - 1
        // With 5 items, position 0 gets firstRect, 4 gets lastRect, and 1 to 3 get defaultRect.
        // With a single item, position 0 matches first, so it gets firstRect only.
        when (position) {
            0 -> {
                outRect.set(firstRect)
            }
            lastPosition -> {
                outRect.set(lastRect)
            }
            else -> {
                outRect.set(defaultRect)
            }
        }
    }
}
