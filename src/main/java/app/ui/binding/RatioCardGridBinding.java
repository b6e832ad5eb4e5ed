/*
 * Binds a grid card whose root is a RatioCardView holding one image and four text views. inflate
 * builds R.layout.ratio_card_grid without attaching it, adds it to parent when attachToParent is
 * true, and calls bind. bind casts the root and resolves the image and texts by id, in the
 * constructor's parameter order.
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
import com.bralerix.widget.RatioImageView;

public final class RatioCardGridBinding implements ViewBinding {
    @NonNull
    public final RatioCardView rootView;

    @NonNull
    public final RatioImageView ratioImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * The four text parameters share a type, so order matters. bind passes titleText,
     * subtitleText, priceText, footerText, and any swap compiles but shows text in the wrong view.
     */
    public RatioCardGridBinding(@NonNull RatioCardView rootView, @NonNull RatioImageView ratioImage, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.ratioImage = ratioImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * rootView must itself be the RatioCardView. Any other type fails with ClassCastException
     * before the children are looked up.
     */
    @NonNull
    public static RatioCardGridBinding bind(@NonNull View rootView) {
        return new RatioCardGridBinding((RatioCardView) rootView,
                BindingViews.find(rootView, R.id.ratioImage),
                BindingViews.find(rootView, R.id.titleText),
                BindingViews.find(rootView, R.id.subtitleText),
                BindingViews.find(rootView, R.id.priceText),
                BindingViews.find(rootView, R.id.footerText));
    }

    @NonNull
    public static RatioCardGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the card is returned rather than parent. With
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.ratio_card_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
