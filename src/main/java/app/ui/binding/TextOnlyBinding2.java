package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is the only view, a single text view, so there are no child fields.
 */
public final class TextOnlyBinding2 implements ViewBinding {
    @NonNull public final AppCompatTextView root;

    public TextOnlyBinding2(@NonNull AppCompatTextView root) {
        this.root = root;
    }

    @Override
    @NonNull public final View getRoot() { return root; }
}
