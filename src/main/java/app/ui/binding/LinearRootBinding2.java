package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes no child views; only the LinearLayout root is kept.
 */
public final class LinearRootBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public LinearRootBinding2(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
