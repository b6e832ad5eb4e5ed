package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bralerix.widget.RatioCardView;

/**
 * Same shape as ImageCardBinding: a ratio card root with one image, both references final.
 */
public final class ThumbCardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RatioCardView ratioCardView;
    @NonNull
    public final AppCompatImageView appCompatImageView;

    public ThumbCardBinding(@NonNull RatioCardView ratioCardView,
            @NonNull AppCompatImageView appCompatImageView) {
        this.ratioCardView = ratioCardView;
        this.appCompatImageView = appCompatImageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return ratioCardView;
    }

}
