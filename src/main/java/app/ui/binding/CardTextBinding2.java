/*
 * Binds the card_text2 layout, a CardView whose single tracked child is a text view. inflate
 * builds the card and optionally adds it to a parent, then bind casts the root and resolves
 * textView.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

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
        // The card itself is the root; there is no separate container field.
        return cardView;
    }

    @NonNull
    public static CardTextBinding2 bind(@NonNull View rootView) {
        return new CardTextBinding2((CardView) rootView,
                BindingViews.find(rootView, R.id.textView));
    }

    @NonNull
    public static CardTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_text2, parent, false);
        // The parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
