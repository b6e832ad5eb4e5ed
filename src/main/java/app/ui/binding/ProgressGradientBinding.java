package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.GradientTextView;

/**
 * Holds the views of one inflated layout: a progress bar and two text views under a
 * ConstraintLayout.
 */
public final class ProgressGradientBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final GradientTextView gradientTextView;

    public ProgressGradientBinding(@NonNull ConstraintLayout root, @NonNull ProgressBar progressBar,
                                   @NonNull AppCompatTextView textView, @NonNull GradientTextView gradientTextView) {
        this.root = root;
        this.progressBar = progressBar;
        this.textView = textView;
        this.gradientTextView = gradientTextView;
    }

    /**
     * Always returns the root passed to the constructor, never one of the child views.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
