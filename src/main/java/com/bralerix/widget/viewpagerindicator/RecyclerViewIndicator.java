package com.bralerix.widget.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The row of category tabs over a fun page's pager; it keeps the current tab in view. */
public final class RecyclerViewIndicator extends RecyclerView {
    public RecyclerViewIndicator(Context context) {
        this(context, null);
    }

    public RecyclerViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setCurrentItem(int position) {
        Adapter<?> adapter = getAdapter();
        if (adapter instanceof IndicatorAdapter) {
            IndicatorAdapter indicator = (IndicatorAdapter) adapter;
            if (indicator.selectedPosition != position) {
                int old = indicator.selectedPosition;
                indicator.selectedPosition = position;
                indicator.notifyItemChanged(old);
                indicator.notifyItemChanged(position);
            }
        }
        if (position >= 0 && adapter != null && position < adapter.getItemCount()) {
            scrollToPosition(position);
        }
    }
}
