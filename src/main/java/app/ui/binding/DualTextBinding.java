package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a text view and is separate from firstText.
 */
public final class DualTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;
    
    @NonNull
    public final AppCompatTextView firstText;
    
    /**
     * Both arguments are AppCompatTextView, so their order decides which one getRoot returns.
     */
    public DualTextBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView firstText) {
        this.rootView = rootView;
        this.firstText = firstText;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
