package app.preferences;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Reads the fragment's grid manager at call time, so gridLayoutManager must be set before layout
 * runs.
 */
public final class ThemeSpanSizeLookup extends GridLayoutManager.b_2 {
    public final LocalThemeFragment fragment;

    public ThemeSpanSizeLookup(LocalThemeFragment localThemeFragment) {
        this.fragment = localThemeFragment;
    }

    // Group headers span the full row.
    @Override // androidx.recyclerview.widget.GridLayoutManager.b_2
    public final int c(int position) {
        // Upper 32 bits of -1 get gridLayoutManager.a0_3 spans, others one cell.
        return ((int) (this.fragment.expandableManager.d(position) >>> 32)) == -1 ? this.fragment.gridLayoutManager.a0_3 : 1;
    }
}
