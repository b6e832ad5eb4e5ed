/*
 * Binds the text_item layout: a ConstraintLayout root with one text view found by id. inflate
 * creates the layout detached, attaches it only if asked, and then binds it.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final AppCompatTextView textView;
    
    public TextItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextItemBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        return new TextItemBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.textView));
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_item, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true and calls addView on parent, so parent must be
            // non-null here.
            parent.addView(root);
        }
        return bind(root);
    }
}
