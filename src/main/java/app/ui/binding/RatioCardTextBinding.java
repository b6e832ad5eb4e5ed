/*
 * Binds the ratio_card_text layout, a RatioCardView with one text view. inflate creates the card
 * under an optional parent and attaches it only on request; bind casts the root and resolves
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
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioCardView;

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

    @NonNull
    public static RatioCardTextBinding bind(@NonNull View rootView) {
        // The root must be a RatioCardView, or the cast throws ClassCastException.
        return new RatioCardTextBinding((RatioCardView) rootView,
                BindingViews.find(rootView, R.id.textView));
    }

    @NonNull
    public static RatioCardTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ratio_card_text, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
