/*
 * Holds two AppCompatTextView references set once by the constructor; the first is what getRoot
 * returns, so it serves as this binding's root, while the second is stored alongside it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class LabelPairBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatTextView appCompatTextView;
    @NonNull
    public final AppCompatTextView appCompatTextView2;

    public LabelPairBinding(@NonNull AppCompatTextView appCompatTextView,
            @NonNull AppCompatTextView appCompatTextView2) {
        this.appCompatTextView = appCompatTextView;
        this.appCompatTextView2 = appCompatTextView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return appCompatTextView;
    }

}
