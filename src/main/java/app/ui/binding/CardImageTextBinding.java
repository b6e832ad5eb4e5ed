/*
 * Binds card_image_text, a CardView holding one image and one text view. inflate delegates to
 * bind, which casts the root and fills the two child fields.
 */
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
 * Card root with one ivWall and one tvUnFold; all three references are final and set once in the
 * constructor.
 */
public final class CardImageTextBinding implements ViewBinding {

    @NonNull
    public final CardView root;

    @NonNull
    public final AppCompatImageView ivWall;

    @NonNull
    public final AppCompatTextView tvUnFold;

    public CardImageTextBinding(@NonNull CardView root, @NonNull AppCompatImageView ivWall,
        @NonNull AppCompatTextView tvUnFold) {
        this.root = root;
        this.ivWall = ivWall;
        this.tvUnFold = tvUnFold;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static CardImageTextBinding bind(@NonNull View rootView) {
        // Field names differ from the ids: ivWall is looked up under R.id.image and tvUnFold under
        // R.id.title. Renaming an id in the layout means editing these lookups, not the fields.
        return new CardImageTextBinding((CardView) rootView,
                BindingViews.find(rootView, R.id.image),
                BindingViews.find(rootView, R.id.title));
    }

    @NonNull
    public static CardImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false, the returned root has layout params for parent but is not
        // added to it.
        View root = inflater.inflate(R.layout.card_image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
