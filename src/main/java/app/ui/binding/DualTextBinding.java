/*
 * Binds a layout whose root is itself a text view and exposes that view through two fields.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a text view and is separate from secondText.
 */
public final class DualTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;
    
    @NonNull
    public final AppCompatTextView secondText;
    
    public DualTextBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView secondText) {
        this.rootView = rootView;
        this.secondText = secondText;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DualTextBinding bind(@NonNull View rootView) {
        // The same root view is passed for both parameters. After bind, rootView and secondText
        // are one object, so a change made through either field shows on the other.
        return new DualTextBinding((AppCompatTextView) rootView,
                (AppCompatTextView) rootView);
    }
}
