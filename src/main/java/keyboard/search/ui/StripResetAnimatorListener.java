/*
 * An animator listener that hides the strip's entry view whether the animation ends or is
 * cancelled. It also returns the view's translation, scale and alpha to neutral, so the view
 * starts from its unanimated state the next time it is shown.
 */
package keyboard.search.ui;

import android.animation.Animator;
import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionStripView;

public final class StripResetAnimatorListener implements Animator.AnimatorListener {

    public final FunctionStripView strip;

    public StripResetAnimatorListener(FunctionStripView strip) {
        this.strip = strip;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE hides the entry view but keeps its layout space.
        strip.entryView.setVisibility(View.INVISIBLE);
        strip.entryView.setTranslationX(0);
        strip.entryView.setScaleX(1f);
        strip.entryView.setScaleY(1f);
        strip.entryView.setAlpha(1f);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        strip.entryView.setVisibility(View.INVISIBLE);
        strip.entryView.setTranslationX(0);
        strip.entryView.setScaleX(1f);
        strip.entryView.setScaleY(1f);
        strip.entryView.setAlpha(1f);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
