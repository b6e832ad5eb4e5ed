/*
 * Binds the puzzle_item layout, a CardView with one RatioImageView called previewIV. inflate is
 * declared before bind but still finishes by calling it.
 */
package app.ui.binding;

import com.ikeyboard.theme.pink.rgb.heart.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.bralerix.widget.RatioImageView;

import androidx.viewbinding.ViewBinding;

public final class CardRatioPreviewBinding implements ViewBinding {

    @NonNull
    public final CardView root;

    @NonNull
    public final RatioImageView previewIV;

    public CardRatioPreviewBinding(@NonNull CardView root, @NonNull RatioImageView previewIV) {
        this.root = root;
        this.previewIV = previewIV;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static CardRatioPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is puzzle_item, not one named after this class, so its root must be a
        // CardView for bind's cast to succeed.
        View root = inflater.inflate(R.layout.puzzle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardRatioPreviewBinding bind(@NonNull View rootView) {
        // BindingViews is referenced by its full package name here, since this file does not
        // import it. The looked-up child must be the RatioImageView with id previewIV.
        return new CardRatioPreviewBinding((CardView) rootView,
                ads.binding.BindingViews.find(rootView, R.id.previewIV));
    }
}
