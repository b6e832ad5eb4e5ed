/*
 * Implements the DIY group adapter's item listener interface and holds the fragment it was built
 * for. It adds no methods of its own.
 */
package app.preferences;

import app.stickers.DiyGroupAdapter;

public final class DiyItemListener implements DiyGroupAdapter.ItemListener {
    public final LocalDiyFragment fragment;

    public DiyItemListener(LocalDiyFragment localDiyFragment) {
        this.fragment = localDiyFragment;
    }
}
