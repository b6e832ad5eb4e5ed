/*
 * Binds card_ratio_image, a CardView root with a single RatioImageView child. inflate creates the
 * layout and passes it to bind, which performs the cast and the one lookup.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.bralerix.widget.RatioImageView;

import androidx.viewbinding.ViewBinding;

public final class CardRatioImageBinding implements ViewBinding {

    @NonNull
    public final CardView root;

    @NonNull
    public final RatioImageView image;

    public CardRatioImageBinding(@NonNull CardView root, @NonNull RatioImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static CardRatioImageBinding bind(@NonNull View rootView) {
        // bind throws ClassCastException unless the view passed in is a CardView. The image comes
        // from R.id.image.
        return new CardRatioImageBinding((CardView) rootView,
                BindingViews.find(rootView, R.id.image));
    }

    @NonNull
    public static CardRatioImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is only used for layout params here; adding to it happens only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.card_ratio_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
