package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is itself an AppCompatTextView. getRoot returns that same view.
 */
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
    public final View getRoot() {
        return rootView;
    }
}
