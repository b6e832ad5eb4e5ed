/*
 * Binds a RatioCardView root to the AppCompatImageView beneath it; bind casts the root, so it must
 * be a RatioCardView, and passes R.id.image to BindingViews.find. The constructor parameter
 * appCompatImageView is stored in the field image.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bralerix.widget.RatioCardView;

public final class ThumbCardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RatioCardView ratioCardView;
    @NonNull
    public final AppCompatImageView image;

    public ThumbCardBinding(@NonNull RatioCardView ratioCardView,
            @NonNull AppCompatImageView appCompatImageView) {
        this.ratioCardView = ratioCardView;
        this.image = appCompatImageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return ratioCardView;
    }

    @NonNull
    public static ThumbCardBinding bind(@NonNull View rootView) {
        return new ThumbCardBinding((RatioCardView) rootView,
                BindingViews.find(rootView, R.id.image));
    }
}
