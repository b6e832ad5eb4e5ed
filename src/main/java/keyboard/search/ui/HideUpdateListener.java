package keyboard.search.ui;

import android.animation.ValueAnimator;

/**
 * Text was typed in the empty field: the search box shrinks from the full width to scaleRatio,
 * moved left so that its left edge stays, making room for the back and search buttons.
 */
public final class HideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SearchBarView searchBar;

    public HideUpdateListener(SearchBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        float scale = 1f - (1f - searchBar.scaleRatio) * progress;
        float width = searchBar.searchWidth;
        searchBar.container.setScaleX(scale);
        searchBar.container.setTranslationX(-(width - scale * width) / 2f);
    }
}
