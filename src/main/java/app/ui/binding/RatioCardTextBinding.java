package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioCardView;

/**
 * Binding whose root is the ratio card itself, so getRoot returns cardView.
 */
public final class RatioCardTextBinding implements ViewBinding {
    @NonNull
    public final RatioCardView cardView;

    @NonNull
    public final AppCompatTextView textView;

    public RatioCardTextBinding(@NonNull RatioCardView cardView, @NonNull AppCompatTextView textView) {
        this.cardView = cardView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return cardView;
    }
}
