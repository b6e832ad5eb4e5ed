/*
 * Wraps the loading_item layout, whose FrameLayout root is the only view kept; no children are
 * looked up. inflate always returns a root that is not attached to parent, and bind wraps a root
 * that already exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.pink.rgb.heart.R;

import java.util.Objects;

public final class LoadingItemBinding implements ViewBinding {
    @NonNull public final FrameLayout root;

    public LoadingItemBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @NonNull
    public static LoadingItemBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup parent) {
        final View rootView = inflater.inflate(R.layout.loading_item, parent, false);
        // The cast runs before requireNonNull and throws ClassCastException if the layout root is
        // not a FrameLayout.
        return new LoadingItemBinding(Objects.requireNonNull((FrameLayout) rootView, "rootView"));
    }

    @Override
    @NonNull public final View getRoot() { return root; }

    @NonNull
    public static LoadingItemBinding bind(@NonNull View rootView) {
        return new LoadingItemBinding((FrameLayout) rootView);
    }
}
