/*
 * Wraps load_more_view_item, a FrameLayout that holds no child references. inflate never attaches
 * the tree to parent, and bind does no lookups, only the cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ikeyboard.theme.pink.rgb.heart.R;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class LoadMoreViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public LoadMoreViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent only supplies layout params; the caller must add the root to a container itself.
     * requireNonNull fails with the message rootView if inflation returns null.
     */
    @NonNull
    public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.load_more_view_item, parent, false);
        Objects.requireNonNull(root, "rootView");
        return new LoadMoreViewBinding((FrameLayout) root);
    }

    @NonNull
    public static LoadMoreViewBinding bind(@NonNull View rootView) {
        // A view that is not a FrameLayout fails here with ClassCastException.
        return new LoadMoreViewBinding((FrameLayout) rootView);
    }
}
