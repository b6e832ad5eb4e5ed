package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bralerix.widget.RatioImageView;

import androidx.viewbinding.ViewBinding;

/**
 * RatioImageView here is com.common.widgets, a different class from the com.bralerix.widget
 * RatioImageView used in GridItemBinding.
 */
public final class FrameRatioImageBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RatioImageView image;

    public FrameRatioImageBinding(@NonNull FrameLayout root, @NonNull RatioImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
