package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioImageView;

/**
 * A CardView root holding an icon and a RatioImageView. icon and image have distinct types, so the
 * constructor cannot mix them up.
 */
public final class RatioImageCardBinding2 implements ViewBinding {
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final RatioImageView image;

    @NonNull
    public final CardView root;

    public RatioImageCardBinding2(@NonNull CardView root, @NonNull AppCompatImageView icon,
            @NonNull RatioImageView image) {
        this.root = root;
        this.icon = icon;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
