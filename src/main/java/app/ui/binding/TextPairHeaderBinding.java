package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a text view, separate from textA.
 */
public final class TextPairHeaderBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;
    
    @NonNull
    public final AppCompatTextView textA;
    
    /**
     * Both arguments are AppCompatTextView, so a swap changes which view is the root.
     */
    public TextPairHeaderBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView textA) {
        this.rootView = rootView;
        this.textA = textA;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
