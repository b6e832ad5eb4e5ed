/*
 * Binds a small progress layout, a ConstraintLayout root with one ProgressBar under R.id.progress.
 * PageContentBinding.bind uses it to wrap its applyProgressBar view, and it has no inflate of its
 * own.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ProgressOnlyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ProgressBar progress;

    public ProgressOnlyBinding(@NonNull ConstraintLayout root, @NonNull ProgressBar progress) {
        this.root = root;
        this.progress = progress;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ProgressOnlyBinding bind(@NonNull View rootView) {
        // The view passed in must be a ConstraintLayout and contain R.id.progress, or the cast
        // fails.
        return new ProgressOnlyBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.progress));
    }
}
