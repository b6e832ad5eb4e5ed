/*
 * Binds a layout whose root is a single AppCompatTextView. getRoot returns it with that narrower
 * type, which saves callers a cast. inflate loads R.layout.text_only detached, adds it to parent
 * when attachToParent is true, and passes the root to bind.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView rootView;


    public TextOnlyBinding(
            @NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView textView
    ) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextOnlyBinding bind(@NonNull View rootView) {
        // The root is passed twice because it is also the text view. A root of any other type
        // fails the cast with ClassCastException.
        return new TextOnlyBinding((AppCompatTextView) rootView,
                (AppCompatTextView) rootView);
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true requires a non-null parent for addView. Otherwise the view stays
        // detached.
        View root = inflater.inflate(R.layout.text_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
