/*
 * Gives RecyclerView rows side spacing and, after the first slots, top spacing. Both values are
 * computed once from h0_2.b with the context. Rows whose positions are in the positions set get no
 * offset from this decoration.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.h0_2

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    @JvmField
    val sideSpacing: Int = h0_2.b(context, 6f)
    @JvmField
    val topSpacing: Int = h0_2.b(context, 8f)
    @JvmField
    var positions: LinkedHashSet<Int> = LinkedHashSet()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        // 过滤掉集合中记录的条目
        if (positions.contains(position)) return

        // offsetIndex shifts the position by the number of skipped entries. With positions {0},
        // position 1 gives 2 and gets top spacing; with an empty set, positions 0 and 1 get none.
        val offsetIndex = position + positions.size
        if (offsetIndex >= 0 && offsetIndex < 2) {
            outRect.set(sideSpacing, 0, sideSpacing, 0)
        } else {
            outRect.set(sideSpacing, topSpacing, sideSpacing, 0)
        }
    }
}
