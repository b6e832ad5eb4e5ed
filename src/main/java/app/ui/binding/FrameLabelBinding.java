/*
 * Pairs a FrameLayout root with one title text view. It offers only a constructor, so the creator
 * finds and passes both views, and getRoot returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class FrameLabelBinding implements ViewBinding {
    @NonNull public final FrameLayout root;

    @NonNull public final AppCompatTextView titleText;

    public FrameLabelBinding(
        @NonNull FrameLayout root,
        @NonNull AppCompatTextView titleText
    ) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    @NonNull public final View getRoot() { return root; }
}
