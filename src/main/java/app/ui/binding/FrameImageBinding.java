package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * FrameLayout root wrapping one iconImage. Both fields are final and set only in the constructor.
 */
public final class FrameImageBinding implements ViewBinding {
    @NonNull public final FrameLayout root;

    @NonNull public final AppCompatImageView iconImage;

    public FrameImageBinding(
        @NonNull FrameLayout root,
        @NonNull AppCompatImageView iconImage
    ) {
        this.root = root;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull public final View getRoot() { return root; }
}
