/*
 * Hides the theme fragment's ad container while an ad cover is shown and shows it again when the
 * cover hides. Both callbacks do nothing if the container is missing or the fragment is hidden, so
 * a hidden page's container keeps its visibility.
 */
package app.preferences;

import android.view.View;

import com.bralerix.plugin.ad.AdCoverManager;

public final class ThemeAdListener extends AdCoverManager.CoverObserverAdapter {
    public final LocalThemeFragment fragment;

    @Override
    public final void onShow() {
        if (fragment.adContainer == null || fragment.isHidden()) {
            return;
        }
        fragment.adContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onHide() {
        if (fragment.adContainer == null || fragment.isHidden()) {
            return;
        }
        fragment.adContainer.setVisibility(View.VISIBLE);
    }

    public ThemeAdListener(LocalThemeFragment localThemeFragment) {
        this.fragment = localThemeFragment;
    }
}
