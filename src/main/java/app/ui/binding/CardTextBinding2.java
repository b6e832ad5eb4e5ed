package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is the card itself, so getRoot returns cardView rather than a separate
 * layout.
 */
public final class CardTextBinding2 implements ViewBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatTextView textView;

    public CardTextBinding2(@NonNull CardView cardView, @NonNull AppCompatTextView textView) {
        this.cardView = cardView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return cardView;
    }
}
