package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.bralerix.widget.RatioImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Card root with a single com.common.widgets RatioImageView; both references are final.
 */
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

}
