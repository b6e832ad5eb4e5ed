/*
 * Binds the frame_text3 layout, a FrameLayout with one text view of id titleText. inflate builds
 * the tree and attaches it to parent on request. bind then casts the root and finds the child.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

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

    @NonNull
    public static FrameTextBinding3 bind(@NonNull View rootView) {
        // A root that is not a FrameLayout fails the cast with ClassCastException.
        return new FrameTextBinding3((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.titleText));
    }

    @NonNull
    public static FrameTextBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies LayoutParams only. Attaching is done by the addView below, which needs
        // parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.frame_text3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
