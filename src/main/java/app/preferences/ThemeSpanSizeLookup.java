package app.preferences;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Reads the fragment's grid manager at call time, so gridLayoutManager must be set before layout
 * runs.
 */
public final class ThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final LocalThemeFragment fragment;

    public ThemeSpanSizeLookup(LocalThemeFragment localThemeFragment) {
        this.fragment = localThemeFragment;
    }

    // Group headers span the full row.
    @Override
    public final int getSpanSize(int position) {
        // Upper 32 bits of -1 get the full span count, others one cell.
        return ((int) (this.fragment.expandableManager.getExpandablePosition(position) >>> 32)) == -1 ? this.fragment.gridLayoutManager.getSpanCount() : 1;
    }
}
