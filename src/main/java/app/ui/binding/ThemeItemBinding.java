/*
 * Binds the theme_item layout: a LinearLayout root, a RatioFrameLayout container, one
 * AppCompatImageView preview, five RatioImageView previews numbered 1 to 5 and a TextView count.
 * inflate inflates detached, attaches to parent when asked and calls bind. bind casts the root and
 * fetches the eight children with BindingViews.find in constructor order.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bralerix.widget.RatioFrameLayout;
import com.bralerix.widget.RatioImageView;

/**
 * Holds fixed references to the views of one sticker recommend cell (TopStickerAdapter); every field is final, so a binding
 * never switches to other views after construction.
 */
public final class ThemeItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RatioFrameLayout flContainer;
    /**
     * ivPreview is an AppCompatImageView, while ivPreview1 to ivPreview5 are RatioImageViews held
     * in five separate fields, so code that fills them by position must name each one.
     */
    @NonNull
    public final AppCompatImageView ivPreview;
    @NonNull
    public final RatioImageView ivPreview1;
    @NonNull
    public final RatioImageView ivPreview2;
    @NonNull
    public final RatioImageView ivPreview3;
    @NonNull
    public final RatioImageView ivPreview4;
    @NonNull
    public final RatioImageView ivPreview5;
    @NonNull
    public final TextView tvCount;

    public ThemeItemBinding(@NonNull LinearLayout linearLayout,
            @NonNull RatioFrameLayout flContainer,
            @NonNull AppCompatImageView ivPreview,
            @NonNull RatioImageView ivPreview1,
            @NonNull RatioImageView ivPreview2,
            @NonNull RatioImageView ivPreview3,
            @NonNull RatioImageView ivPreview4,
            @NonNull RatioImageView ivPreview5,
            @NonNull TextView tvCount) {
        this.linearLayout = linearLayout;
        this.flContainer = flContainer;
        this.ivPreview = ivPreview;
        this.ivPreview1 = ivPreview1;
        this.ivPreview2 = ivPreview2;
        this.ivPreview3 = ivPreview3;
        this.ivPreview4 = ivPreview4;
        this.ivPreview5 = ivPreview5;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return linearLayout;
    }

    @NonNull
    public static ThemeItemBinding bind(@NonNull View rootView) {
        // Each id matches the field of the same name; the five RatioImageView ids share a type, so
        // swapping two of them would still compile but show the previews out of order.
        return new ThemeItemBinding((LinearLayout) rootView,
                BindingViews.find(rootView, R.id.flContainer),
                BindingViews.find(rootView, R.id.ivPreview),
                BindingViews.find(rootView, R.id.ivPreview1),
                BindingViews.find(rootView, R.id.ivPreview2),
                BindingViews.find(rootView, R.id.ivPreview3),
                BindingViews.find(rootView, R.id.ivPreview4),
                BindingViews.find(rootView, R.id.ivPreview5),
                BindingViews.find(rootView, R.id.tvCount));
    }

    @NonNull
    public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.theme_item, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
