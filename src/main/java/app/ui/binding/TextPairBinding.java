/*
 * Holds a ConstraintLayout root, two AppCompatTextViews named for a title and a value, and a plain
 * View, all set once by the public constructor; getRoot returns the ConstraintLayout as a View.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextPairBinding implements androidx.viewbinding.ViewBinding {
    public final @NonNull ConstraintLayout constraintLayout;
    public final @NonNull AppCompatTextView titleTv;
    public final @NonNull AppCompatTextView valueTv;
    public final @NonNull View view;

    public TextPairBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatTextView titleTv,
            @NonNull AppCompatTextView valueTv,
            @NonNull View view) {
        this.constraintLayout = constraintLayout;
        this.titleTv = titleTv;
        this.valueTv = valueTv;
        this.view = view;
    }

    @Override
    public final @NonNull View getRoot() {
        return constraintLayout;
    }

}
