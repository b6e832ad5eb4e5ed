/*
 * Binds the text_pair_header layout, whose root is a single text view exposed through two fields.
 * inflate builds the layout, attaches it if asked, and passes it to bind.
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

/**
 * The root is a text view, separate from textB.
 */
public final class TextPairHeaderBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;
    
    @NonNull
    public final AppCompatTextView textB;
    
    public TextPairHeaderBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView textB) {
        this.rootView = rootView;
        this.textB = textB;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextPairHeaderBinding bind(@NonNull View rootView) {
        // Both arguments are the root itself, so after bind rootView and textB are one object.
        return new TextPairHeaderBinding((AppCompatTextView) rootView,
                (AppCompatTextView) rootView);
    }

    @NonNull
    public static TextPairHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_pair_header, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
