package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * 容器及其两个图标子项的绑定。
 */
public final class FrameTwoIconBinding implements ViewBinding {
    @NonNull public final FrameLayout root;

    @NonNull public final AppCompatImageView firstIcon;
    @NonNull public final AppCompatImageView secondIcon;

    /**
     * firstIcon and secondIcon share a type, so argument order alone decides which field gets
     * which view.
     */
    public FrameTwoIconBinding(
        @NonNull FrameLayout root,
        @NonNull AppCompatImageView firstIcon,
        @NonNull AppCompatImageView secondIcon
    ) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

    @Override
    @NonNull public final View getRoot() { return root; }
}
