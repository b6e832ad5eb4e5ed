package keyboard.search.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** When the box has grown back, the back and search buttons go away. */
public final class ShowAnimatorListener extends AnimatorListenerAdapter {
    public final SearchBarView searchBar;

    public ShowAnimatorListener(SearchBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        searchBar.clearIcon.setVisibility(View.GONE);
        searchBar.backIcon.setVisibility(View.GONE);
    }
}
