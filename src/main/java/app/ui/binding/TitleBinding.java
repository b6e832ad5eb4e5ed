package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The single stored text view is both the only field and the root that getRoot returns.
 */
public final class TitleBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatTextView appCompatTextView;

    public TitleBinding(@NonNull AppCompatTextView appCompatTextView,
            @NonNull AppCompatTextView appCompatTextView2) {
        this.appCompatTextView = appCompatTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return appCompatTextView;
    }

}
