/*
 * Wraps a layout whose root is itself a text view, so rootView and textView always hold the same
 * AppCompatTextView. inflate never attaches to parent and builds the binding directly. bind does
 * the same from an existing root.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.pink.rgb.heart.R;

import java.util.Objects;

public final class TabTextViewBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView textView;

    public TabTextViewBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TabTextViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        View root = inflater.inflate(R.layout.layout_tab_text_view2, parent, false);
        // If inflation yields null, this throws a NullPointerException with the message rootView
        // before the cast below can run.
        Objects.requireNonNull(root, "rootView");
        AppCompatTextView textView = (AppCompatTextView) root;
        // The root doubles as the text view, so the same instance is passed twice. Unlike its
        // sibling bindings, inflate has no attachToParent flag, and the view is always returned
        // detached.
        return new TabTextViewBinding(textView, textView);
    }

    @NonNull
    public static TabTextViewBinding bind(@NonNull View rootView) {
        return new TabTextViewBinding((AppCompatTextView) rootView,
                (AppCompatTextView) rootView);
    }
}
