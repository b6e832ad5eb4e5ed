/*
 * Binds the constraint_two_icon layout: a ConstraintLayout root with delete and download image
 * views and name and preview text views. inflate creates the tree and adds it to parent only on
 * request. bind then finds the four children by id and passes them to the constructor in its
 * parameter order.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTwoIconBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final AppCompatImageView imgDelete;
    @NonNull public final AppCompatImageView imgDownload;
    @NonNull public final AppCompatTextView tvName;
    @NonNull public final AppCompatTextView tvPreview;

    public ConstraintTwoIconBinding(
        @NonNull ConstraintLayout root,
        @NonNull AppCompatImageView imgDelete,
        @NonNull AppCompatImageView imgDownload,
        @NonNull AppCompatTextView tvName,
        @NonNull AppCompatTextView tvPreview
    ) {
        this.root = root;
        this.imgDelete = imgDelete;
        this.imgDownload = imgDownload;
        this.tvName = tvName;
        this.tvPreview = tvPreview;
    }

    @Override
    @NonNull public final View getRoot() { return root; }

    @NonNull
    public static ConstraintTwoIconBinding bind(@NonNull View rootView) {
        // The root cast is the first argument evaluated, so a root that is not a ConstraintLayout
        // throws ClassCastException before any child is looked up.
        return new ConstraintTwoIconBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.imgDelete),
                BindingViews.find(rootView, R.id.imgDownload),
                BindingViews.find(rootView, R.id.tvName),
                BindingViews.find(rootView, R.id.tvPreview));
    }

    @NonNull
    public static ConstraintTwoIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attach is false gives the root LayoutParams from parent. The
        // addView below does the attaching, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.constraint_two_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
