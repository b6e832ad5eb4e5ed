/*
 * An animator listener that restores the function strip after a word animation. On end or cancel
 * it posts one reset that returns the entry view to neutral translation, scale and alpha, hides
 * the word view and makes the search bar opaque again. It then calls strip.resetViews(). End and
 * cancel do the same work, so an interrupted animation leaves the same state as a finished one.
 */
package keyboard.search.ui;

import android.animation.Animator;
import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionStripView;
import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionWordView;

public final class StripWordAnimatorListener implements Animator.AnimatorListener {

    public final FunctionStripView strip;
    public final FunctionWordView wordView;
    public final SearchBarView searchBar;

    public StripWordAnimatorListener(FunctionStripView strip, FunctionWordView wordView, SearchBarView searchBar) {
        this.strip = strip;
        this.wordView = wordView;
        this.searchBar = searchBar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Posting defers the reset until the animator's callback has returned; the reset then runs
        // from the strip's UI thread queue.
        strip.post(new Runnable() {
            @Override
            public void run() {
                strip.entryView.setTranslationX(0);
                strip.entryView.setScaleX(1f);
                strip.entryView.setScaleY(1f);
                strip.entryView.setAlpha(1f);
                wordView.setVisibility(View.INVISIBLE);
                wordView.setTranslationX(0);
                wordView.setAlpha(1f);
                searchBar.setAlpha(1f);
                // resetViews runs last, after every property above has been restored.
                strip.resetViews();
            }
        });
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancellation posts the same reset as the end case.
        strip.post(new Runnable() {
            @Override
            public void run() {
                strip.entryView.setTranslationX(0);
                strip.entryView.setScaleX(1f);
                strip.entryView.setScaleY(1f);
                strip.entryView.setAlpha(1f);
                wordView.setVisibility(View.INVISIBLE);
                wordView.setTranslationX(0);
                wordView.setAlpha(1f);
                searchBar.setAlpha(1f);
                strip.resetViews();
            }
        });
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
