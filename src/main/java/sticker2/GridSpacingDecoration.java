/*
 * Adds even spacing between items of a grid-based RecyclerView. Each bound item gets left and top
 * space, and items in the final row also get bottom space, so the grid's lower edge is padded.
 * Nothing is set when the list has no GridLayoutManager or no adapter.
 */
package sticker2;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                     @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }

        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        final int spanCount = layoutManager.getSpanCount();
        if (parent.getAdapter() == null) {
            return;
        }

        final int position = parent.getChildAdapterPosition(view);
        final int itemCount = parent.getAdapter().getItemCount();
        if (position >= 0) {
            outRect.left = spacing;
            outRect.top = spacing;
            // Row index is position divided by span count. With 7 items and 3 spans the last row
            // is (7-1)/3 = 2, so only position 6 gets bottom spacing.
            final int lastRow = (itemCount - 1) / spanCount;
            final int thisRow = position / spanCount;
            if (thisRow == lastRow) {
                outRect.bottom = spacing;
            }
        } else {
            // A negative position (RecyclerView.NO_POSITION, for a view not bound to an adapter
            // item) gets no offsets at all.
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }

    }
}
