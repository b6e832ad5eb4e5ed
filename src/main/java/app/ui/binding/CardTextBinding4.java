/*
 * Binds a card layout that holds one text view. inflate builds R.layout.card_text4 detached, adds
 * it to parent when asked, and passes the root to bind, which casts it to CardView and looks up
 * the text view by id.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ikeyboard.theme.pink.rgb.heart.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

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

    /**
     * Throws ClassCastException if rootView is not a CardView, so pass the layout root, not the
     * text view inside it.
     */
    @NonNull
    public static CardTextBinding4 bind(@NonNull View rootView) {
        return new CardTextBinding4((CardView) rootView,
                BindingViews.find(rootView, R.id.textView));
    }

    @NonNull
    public static CardTextBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the card itself. With attachToParent true, parent must then
        // be non-null for addView.
        View root = inflater.inflate(R.layout.card_text4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
