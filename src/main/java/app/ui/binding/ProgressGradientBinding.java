/*
 * Binds the progress_gradient layout, a ConstraintLayout holding a ProgressBar, a plain text view
 * and a GradientTextView. inflate creates the tree under an optional parent and attaches it only
 * when asked. bind resolves the three children by id into final fields.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.GradientTextView;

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

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ProgressGradientBinding bind(@NonNull View rootView) {
        // progressBar comes from id progress_bar, while both text fields use ids matching their
        // names; the root must be a ConstraintLayout.
        return new ProgressGradientBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.progress_bar),
                BindingViews.find(rootView, R.id.textView),
                BindingViews.find(rootView, R.id.gradientTextView));
    }

    @NonNull
    public static ProgressGradientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the LayoutParams match its type, but attachToRoot stays false so
        // the layout root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.progress_gradient, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
