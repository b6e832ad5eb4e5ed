package app.preferences;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Gives each position in the DIY grid its span size.
 */
public final class DiySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final LocalDiyFragment fragment;
    public final GridLayoutManager manager;

    public DiySpanSizeLookup(LocalDiyFragment localDiyFragment, GridLayoutManager gridLayoutManager) {
        this.fragment = localDiyFragment;
        this.manager = gridLayoutManager;
    }

    // Group headers span the full row.
    @Override
    public final int getSpanSize(int position) {
        // Takes the upper 32 bits of the packed position. -1 there gives manager.getSpanCount() spans,
        // anything else gives one cell.
        return ((int) (fragment.expandableManager.getExpandablePosition(position) >>> 32)) == -1 ? manager.getSpanCount() : 1;
    }

}
