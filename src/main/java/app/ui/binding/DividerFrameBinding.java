/*
 * Keeps a FrameLayout root and one divider view, and returns the root from getRoot for the
 * ViewBinding contract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class DividerFrameBinding implements ViewBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout root;

    /**
     * Callers must pass four non-null views in this order: root, divider, then the two image
     * views.
     */
    public DividerFrameBinding(@NonNull FrameLayout root, @NonNull View divider,
            @NonNull AppCompatImageView extraIcon, @NonNull AppCompatImageView extraImage) {
        this.root = root;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
