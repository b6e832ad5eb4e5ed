/*
 * Binds a RatioCardView root holding one image view under R.id.image. It offers only bind, so the
 * caller inflates the layout.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bralerix.widget.RatioCardView;

import androidx.viewbinding.ViewBinding;

public final class RatioCardImageBinding implements ViewBinding {

    @NonNull
    public final RatioCardView root;

    @NonNull
    public final AppCompatImageView image;

    public RatioCardImageBinding(
            @NonNull RatioCardView root, @NonNull AppCompatImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static RatioCardImageBinding bind(@NonNull View rootView) {
        // The view passed in must be a RatioCardView for the cast to succeed; the child comes from
        // R.id.image.
        return new RatioCardImageBinding((RatioCardView) rootView,
                BindingViews.find(rootView, R.id.image));
    }
}
