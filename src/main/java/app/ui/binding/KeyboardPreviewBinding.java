/*
 * Holds a ConstraintLayout root together with a keyboard preview view, a ripple text view and a
 * FrameLayout container, all built from views the caller passes to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.widget.RippleTextView;

public final class KeyboardPreviewBinding implements ViewBinding {
    @NonNull
    public final KeyboardPreviewView keyboardPreview;

    @NonNull
    public final RippleTextView rippleText;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Stores the three children under fields of the same names. It does no lookups, so the caller
     * must find every one of them first.
     */
    public KeyboardPreviewBinding(@NonNull ConstraintLayout root,
            @NonNull KeyboardPreviewView keyboardPreview, @NonNull RippleTextView rippleText,
            @NonNull FrameLayout container) {
        this.root = root;
        this.keyboardPreview = keyboardPreview;
        this.rippleText = rippleText;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
