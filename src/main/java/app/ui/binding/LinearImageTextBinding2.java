package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A LinearLayout root holding an icon, a nested LinearLayout and a text view. rootView and
 * linearTwo share a type, and only rootView is what getRoot returns.
 */
public final class LinearImageTextBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final LinearLayout linearTwo;
    @NonNull
    public final AppCompatTextView text;

    public LinearImageTextBinding2(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView icon, @NonNull LinearLayout linearTwo,
            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.linearTwo = linearTwo;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
