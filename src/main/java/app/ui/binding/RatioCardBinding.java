/*
 * Binds a card whose root is a RatioCardView holding a RatioImageView cover, an overlay
 * FrameLayout and a badge icon. inflate builds the item_sound_view layout, attaches it on request
 * and passes it to bind. bind casts the root and finds the three children by id.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioCardView;
import com.bralerix.widget.RatioImageView;

public final class RatioCardBinding implements ViewBinding {
    /**
     * The root is held here as cardView, and getRoot returns it.
     */
    @NonNull public final RatioCardView cardView;

    @NonNull public final RatioImageView coverImage;
    @NonNull public final FrameLayout overlayFrame;
    @NonNull public final AppCompatImageView badgeIcon;

    public RatioCardBinding(
        @NonNull RatioCardView cardView,
        @NonNull RatioImageView coverImage,
        @NonNull FrameLayout overlayFrame,
        @NonNull AppCompatImageView badgeIcon
    ) {
        this.cardView = cardView;
        this.coverImage = coverImage;
        this.overlayFrame = overlayFrame;
        this.badgeIcon = badgeIcon;
    }

    @Override
    @NonNull public final View getRoot() { return cardView; }

    @NonNull
    public static RatioCardBinding bind(@NonNull View rootView) {
        // The root cast comes first, so a layout whose root is not a RatioCardView throws
        // ClassCastException before any lookup.
        return new RatioCardBinding((RatioCardView) rootView, BindingViews.find(rootView, R.id.coverImage),
                BindingViews.find(rootView, R.id.overlayFrame), BindingViews.find(rootView, R.id.badgeIcon));
    }

    @NonNull
    public static RatioCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true calls parent.addView, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.item_sound_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
