/*
 * Binds a layout whose root is itself an AppCompatTextView: bind casts rootView once for each
 * argument and passes the same object both times. As a result, appCompatTextView and titleTV refer
 * to one view whenever the binding is built through bind, and getRoot returns that view.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class TitleBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatTextView appCompatTextView;

    @NonNull
    public final AppCompatTextView titleTV;

    public TitleBinding(@NonNull AppCompatTextView appCompatTextView,
            @NonNull AppCompatTextView titleTV) {
        this.appCompatTextView = appCompatTextView;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return appCompatTextView;
    }

    @NonNull
    public static TitleBinding bind(@NonNull View rootView) {
        return new TitleBinding((AppCompatTextView) rootView,
                (AppCompatTextView) rootView);
    }
}
