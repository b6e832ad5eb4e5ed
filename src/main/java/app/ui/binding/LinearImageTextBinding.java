package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout with an image and a text view; only the root is stored.
 */
public final class LinearImageTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public LinearImageTextBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView imageView,
                                  @NonNull AppCompatTextView textView) {
        this.root = root;
    }

    /**
     * Returns the LinearLayout root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
