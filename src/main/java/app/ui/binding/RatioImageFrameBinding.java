package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioFrameLayout;

/**
 * A single ImageView inside a RatioFrameLayout root. getRoot returns that frame.
 */
public final class RatioImageFrameBinding implements ViewBinding {
    @NonNull public final RatioFrameLayout root;

    @NonNull public final ImageView imageView;

    public RatioImageFrameBinding(
        @NonNull RatioFrameLayout root,
        @NonNull ImageView imageView
    ) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    @NonNull public final View getRoot() { return root; }
}
