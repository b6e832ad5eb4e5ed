package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * Card root with one image and one title; all three references are final and set once in the
 * constructor.
 */
public final class CardImageTextBinding implements ViewBinding {

    @NonNull
    public final CardView root;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView title;

    public CardImageTextBinding(@NonNull CardView root, @NonNull AppCompatImageView image,
        @NonNull AppCompatTextView title) {
        this.root = root;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static CardImageTextBinding bind(@NonNull View rootView) {
        return new CardImageTextBinding((CardView) rootView,
                BindingViews.find(rootView, R.id.image),
                BindingViews.find(rootView, R.id.title));
    }

    @NonNull
    public static CardImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
