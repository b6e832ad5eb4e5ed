package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioCardView;
import com.bralerix.widget.RatioImageView;

/**
 * Binding whose root is itself a RatioCardView, so getRoot returns that card rather than a plain
 * layout.
 */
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
     * The four AppCompatTextView arguments follow title, subtitle, price, footer order. Swapping
     * any of them compiles but binds the wrong view.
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


}
