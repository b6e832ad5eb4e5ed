package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.bralerix.widget.RatioImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Same shape as CardRatioImageBinding: a CardView root and a com.common.widgets RatioImageView.
 */
public final class CardRatioPreviewBinding implements ViewBinding {

    @NonNull
    public final CardView root;

    @NonNull
    public final RatioImageView image;

    public CardRatioPreviewBinding(@NonNull CardView root, @NonNull RatioImageView image) {
        this.root = root;
        this.image = image;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

}
