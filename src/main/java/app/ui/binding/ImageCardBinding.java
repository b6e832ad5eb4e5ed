/*
 * Pairs a RatioCardView root with one AppCompatImageView; the public constructor stores both as
 * given, and getRoot returns the card typed as a plain View.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bralerix.widget.RatioCardView;

public final class ImageCardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RatioCardView ratioCardView;
    @NonNull
    public final AppCompatImageView appCompatImageView;

    public ImageCardBinding(@NonNull RatioCardView ratioCardView,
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
