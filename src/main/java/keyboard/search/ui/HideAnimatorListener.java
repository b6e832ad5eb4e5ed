package keyboard.search.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** As the box starts to shrink, the back and search buttons appear beside it. */
public final class HideAnimatorListener extends AnimatorListenerAdapter {
    public final SearchBarView searchBar;

    public HideAnimatorListener(SearchBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        searchBar.clearIcon.setVisibility(View.VISIBLE);
        searchBar.backIcon.setVisibility(View.VISIBLE);
    }
}
