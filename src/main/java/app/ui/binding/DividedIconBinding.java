/*
 * Holds a FrameLayout root with two dividers, a start icon, an end icon and a progress bar. It
 * offers only a constructor, so the creator supplies each view; getRoot returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class DividedIconBinding implements ViewBinding {
    @NonNull public final FrameLayout root;

    @NonNull public final View topDivider;
    @NonNull public final View bottomDivider;
    @NonNull public final AppCompatImageView startIcon;
    @NonNull public final AppCompatImageView endIcon;
    @NonNull public final ProgressBar progressBar;

    /**
     * topDivider and bottomDivider share a type, as do startIcon and endIcon, so a swapped pair
     * compiles silently; follow the declared order.
     */
    public DividedIconBinding(
        @NonNull FrameLayout root,
        @NonNull View topDivider,
        @NonNull View bottomDivider,
        @NonNull AppCompatImageView startIcon,
        @NonNull AppCompatImageView endIcon,
        @NonNull ProgressBar progressBar
    ) {
        this.root = root;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull public final View getRoot() { return root; }
}
