/*
 * Holds a FrameLayout root with one image and one text view; it has no bind or inflate, so
 * instances come only from a caller passing the three views to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class FrameImageTextBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView text;

    /**
     * The caller owns the lookup and must supply the matching views.
     */
    public FrameImageTextBinding(@NonNull FrameLayout root,
        @NonNull AppCompatImageView image, @NonNull AppCompatTextView text) {
        this.root = root;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
