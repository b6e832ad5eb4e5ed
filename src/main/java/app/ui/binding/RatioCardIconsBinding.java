package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioCardView;

/**
 * Binding whose root is the ratio card itself, which also holds three images.
 */
public final class RatioCardIconsBinding implements ViewBinding {
    @NonNull
    public final RatioCardView cardView;

    @NonNull
    public final AppCompatImageView imageA;

    @NonNull
    public final AppCompatImageView imageB;

    @NonNull
    public final AppCompatImageView imageC;

    /**
     * The three image arguments share a type and are matched only by position.
     */
    public RatioCardIconsBinding(@NonNull RatioCardView cardView, @NonNull AppCompatImageView imageA,
                                 @NonNull AppCompatImageView imageB, @NonNull AppCompatImageView imageC) {
        this.cardView = cardView;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return cardView;
    }
}
