package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * view is typed only as View, so only View methods reach it without a cast; frameLayout is the
 * root returned.
 */
public final class DividedImageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatImageView appCompatImageView;
    @NonNull
    public final View view;

    public DividedImageBinding(@NonNull FrameLayout frameLayout,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull View view) {
        this.frameLayout = frameLayout;
        this.appCompatImageView = appCompatImageView;
        this.view = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return frameLayout;
    }

}
