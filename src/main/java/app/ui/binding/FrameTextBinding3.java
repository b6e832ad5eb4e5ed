package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * FrameLayout root holding one titleText view. Both are set once in the constructor.
 */
public final class FrameTextBinding3 implements ViewBinding {
    @NonNull public final FrameLayout root;

    @NonNull public final AppCompatTextView titleText;

    public FrameTextBinding3(
        @NonNull FrameLayout root,
        @NonNull AppCompatTextView titleText
    ) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    @NonNull public final View getRoot() { return root; }
}
