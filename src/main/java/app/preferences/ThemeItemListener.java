/*
 * Implements the theme group adapter's item listener interface and holds the fragment it was built
 * for. It adds no methods of its own.
 */
package app.preferences;

import app.stickers.ThemeGroupAdapter;

public final class ThemeItemListener implements ThemeGroupAdapter.ItemListener {
    public final LocalThemeFragment fragment;

    public ThemeItemListener(LocalThemeFragment localThemeFragment) {
        this.fragment = localThemeFragment;
    }
}
