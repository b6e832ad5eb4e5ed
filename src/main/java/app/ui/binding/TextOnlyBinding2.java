/*
 * Binds the text_only2 layout, whose root is itself an AppCompatTextView, so no children are
 * looked up. inflate creates the view and attaches it on request; bind only casts the given view.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding2 implements ViewBinding {
    @NonNull public final AppCompatTextView root;

    public TextOnlyBinding2(@NonNull AppCompatTextView root) {
        this.root = root;
    }

    @Override
    @NonNull public final View getRoot() { return root; }

    @NonNull
    public static TextOnlyBinding2 bind(@NonNull View rootView) {
        // Throws ClassCastException if rootView is not an AppCompatTextView.
        return new TextOnlyBinding2((AppCompatTextView) rootView);
    }

    @NonNull
    public static TextOnlyBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true calls parent.addView, so parent must then be non-null.
        View root = inflater.inflate(R.layout.text_only2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
