package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.bralerix.widget.RatioImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs a CardView root with one RatioImageView. Neither reference changes after construction.
 */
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
}
