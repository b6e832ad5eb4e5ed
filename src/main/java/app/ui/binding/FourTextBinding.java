/*
 * Inflates or binds four_text and keeps its four text views under a ConstraintLayout root. inflate
 * hands the tree to bind, which casts the root and fetches each child by id through
 * BindingViews.find in constructor order.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds four text views under a ConstraintLayout root. Every argument after the root has the same
 * type, so btnAdd to tvPreview bind only by position.
 */
public final class FourTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView btnAdd;
    @NonNull
    public final AppCompatTextView btnAdded;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AppCompatTextView tvPreview;

    /**
     * Fields are assigned straight from the arguments with no check against ids; only bind ties
     * each view to its layout id.
     */
    public FourTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnAdd,
            @NonNull AppCompatTextView btnAdded, @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvPreview) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnAdded = btnAdded;
        this.tvName = tvName;
        this.tvPreview = tvPreview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FourTextBinding bind(@NonNull View rootView) {
        // A root that is not a ConstraintLayout fails the cast before any of the four lookups
        // runs.
        return new FourTextBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.btnAdd),
                BindingViews.find(rootView, R.id.btnAdded),
                BindingViews.find(rootView, R.id.tvName),
                BindingViews.find(rootView, R.id.tvPreview));
    }

    /**
     * With attachToParent true the inflated root is added to parent before bind, so parent must
     * not be null.
     */
    @NonNull
    public static FourTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.four_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
