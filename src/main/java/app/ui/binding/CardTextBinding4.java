package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a CardView holding one text view. Both references are final and set once.
 */
public final class CardTextBinding4 implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatTextView textView;


    public CardTextBinding4(
            @NonNull CardView rootView,
            @NonNull AppCompatTextView textView
    ) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
