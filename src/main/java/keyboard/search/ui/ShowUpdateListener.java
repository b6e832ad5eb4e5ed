package keyboard.search.ui;

import android.animation.ValueAnimator;

/**
 * The field was emptied: the search box grows back from its shrunk width (scaleRatio, moved left)
 * to the full width.
 */
public final class ShowUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SearchBarView searchBar;

    public ShowUpdateListener(SearchBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        float scale = searchBar.scaleRatio + (1f - searchBar.scaleRatio) * progress;
        float width = searchBar.searchWidth;
        searchBar.container.setScaleX(scale);
        searchBar.container.setTranslationX(-(width - scale * width) / 2f);
    }
}
