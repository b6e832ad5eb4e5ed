package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioCardView;

/**
 * Here the root itself is a RatioCardView, so getRoot returns the card; one image view reference
 * is also kept.
 */
public final class RatioCardBinding2 implements ViewBinding {

    @NonNull
    public final RatioCardView rootView;

    @NonNull
    public final AppCompatImageView imageView;

    public RatioCardBinding2(@NonNull RatioCardView rootView, @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
