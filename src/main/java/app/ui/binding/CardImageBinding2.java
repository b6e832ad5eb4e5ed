/*
 * Wraps card_image2, a CardView root holding one RatioImageView, so callers reach the image
 * without their own lookup. inflate creates the tree and passes it to bind, which casts the root
 * and fetches ratioImage by id through BindingViews.find.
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

public final class CardImageBinding2 implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final RatioImageView ratioImage;

    public CardImageBinding2(@NonNull CardView rootView, @NonNull RatioImageView ratioImage) {
        this.rootView = rootView;
        this.ratioImage = ratioImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardImageBinding2 bind(@NonNull View rootView) {
        // The cast throws ClassCastException when the given view is not a CardView, before the
        // image lookup runs.
        return new CardImageBinding2((CardView) rootView,
                BindingViews.find(rootView, R.id.ratioImage));
    }

    /**
     * With attachToParent true the root is added to parent before binding, so parent must not be
     * null in that case.
     */
    @NonNull
    public static CardImageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_image2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
