package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes no child views; only the ConstraintLayout root is kept.
 */
public final class ConstraintRootBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ConstraintRootBinding2(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
