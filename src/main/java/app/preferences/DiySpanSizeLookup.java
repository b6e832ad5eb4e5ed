package app.preferences;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Gives each position in the DIY grid its span size.
 */
public final class DiySpanSizeLookup extends GridLayoutManager.b_2 {
    public final LocalDiyFragment fragment;
    public final GridLayoutManager manager;

    public DiySpanSizeLookup(LocalDiyFragment localDiyFragment, GridLayoutManager gridLayoutManager) {
        this.fragment = localDiyFragment;
        this.manager = gridLayoutManager;
    }

    // Group headers span the full row.
    @Override // androidx.recyclerview.widget.GridLayoutManager.b_2
    public final int c(int position) {
        // Takes the upper 32 bits of the packed position. -1 there gives manager.a0_3 spans,
        // anything else gives one cell.
        return ((int) (fragment.expandableManager.d(position) >>> 32)) == -1 ? manager.a0_3 : 1;
    }

}
