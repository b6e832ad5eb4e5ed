/*
 * Pairs a FrameLayout root with one AppCompatImageView child; instances are built through the
 * public constructor, which stores both arguments unchanged, and getRoot returns the FrameLayout
 * typed as a plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public final class CardImageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatImageView appCompatImageView;

    public CardImageBinding(@NonNull FrameLayout frameLayout,
            @NonNull AppCompatImageView appCompatImageView) {
        this.frameLayout = frameLayout;
        this.appCompatImageView = appCompatImageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return frameLayout;
    }

}
