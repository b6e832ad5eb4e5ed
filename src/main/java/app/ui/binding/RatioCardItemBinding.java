/*
 * Binds a list item whose FrameLayout root wraps a RatioCardView with an image and two texts.
 * inflate creates R.layout.ratio_card_item detached, optionally adds it to parent, and then bind
 * casts the root and finds the card, image, title and subtitle by id. The fields use plain
 * ImageView and TextView types, so any subclass in the layout fits.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioCardView;

public final class RatioCardItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RatioCardView ratioCard;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;


    /**
     * titleText and subtitleText share a type, and bind passes them in that order. Swapping them
     * compiles but swaps the strings shown.
     */
    public RatioCardItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull RatioCardView ratioCard,
            @NonNull ImageView imageView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.rootView = rootView;
        this.ratioCard = ratioCard;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Expects the outer FrameLayout root. ratioCard is looked up beneath it by id, not taken from
     * the root.
     */
    @NonNull
    public static RatioCardItemBinding bind(@NonNull View rootView) {
        return new RatioCardItemBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.ratioCard),
                BindingViews.find(rootView, R.id.imageView),
                BindingViews.find(rootView, R.id.titleText),
                BindingViews.find(rootView, R.id.subtitleText));
    }

    @NonNull
    public static RatioCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation still takes layout params from parent. addView then attaches the view
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.ratio_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
