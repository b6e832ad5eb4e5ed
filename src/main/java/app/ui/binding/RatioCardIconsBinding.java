/*
 * Binds the item_mot_wallpaper layout, whose root is a RatioCardView holding three image views:
 * imgDelete, ivFree and previewIV. inflate builds the card, adds it to a parent only when asked,
 * and passes it to bind, which resolves the images by id.
 */
package app.ui.binding;

import com.ikeyboard.theme.pink.rgb.heart.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioCardView;

public final class RatioCardIconsBinding implements ViewBinding {
    @NonNull
    public final RatioCardView cardView;

    @NonNull
    public final AppCompatImageView imgDelete;

    @NonNull
    public final AppCompatImageView ivFree;

    @NonNull
    public final AppCompatImageView previewIV;

    /**
     * All three images share a type, so argument order alone decides which view each field holds;
     * bind passes imgDelete, ivFree, then previewIV.
     */
    public RatioCardIconsBinding(@NonNull RatioCardView cardView, @NonNull AppCompatImageView imgDelete,
                                 @NonNull AppCompatImageView ivFree, @NonNull AppCompatImageView previewIV) {
        this.cardView = cardView;
        this.imgDelete = imgDelete;
        this.ivFree = ivFree;
        this.previewIV = previewIV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return cardView;
    }

    @NonNull
    public static RatioCardIconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mot_wallpaper, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatioCardIconsBinding bind(@NonNull View rootView) {
        return new RatioCardIconsBinding((RatioCardView) rootView,
                ads.binding.BindingViews.find(rootView, R.id.imgDelete),
                ads.binding.BindingViews.find(rootView, R.id.ivFree),
                ads.binding.BindingViews.find(rootView, R.id.previewIV));
    }
}
