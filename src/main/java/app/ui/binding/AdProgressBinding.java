package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;

/**
 * View references for a ConstraintLayout with an ad container, two frames, five images, two
 * progress bars and three text views.
 */
public final class AdProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final FrameLayout frameTop;

    @NonNull
    public final FrameLayout frameBottom;

    @NonNull
    public final AppCompatImageView imageA;

    @NonNull
    public final AppCompatImageView imageB;

    @NonNull
    public final AppCompatImageView imageC;

    @NonNull
    public final AppCompatImageView imageD;

    @NonNull
    public final AppCompatImageView imageE;

    @NonNull
    public final ProgressBar progressA;

    @NonNull
    public final ProgressBar progressB;

    @NonNull
    public final AppCompatTextView textA;

    @NonNull
    public final AppCompatTextView textB;

    @NonNull
    public final AppCompatTextView textC;

    /**
     * Fourteen arguments are stored in order. Images A to E, progress bars A and B and texts A to
     * C each share a type, so a swapped argument still compiles and binds the wrong view.
     */
    public AdProgressBinding(@NonNull ConstraintLayout root, @NonNull AdContainerView adContainer,
                             @NonNull FrameLayout frameTop, @NonNull FrameLayout frameBottom,
                             @NonNull AppCompatImageView imageA, @NonNull AppCompatImageView imageB,
                             @NonNull AppCompatImageView imageC, @NonNull AppCompatImageView imageD,
                             @NonNull AppCompatImageView imageE, @NonNull ProgressBar progressA,
                             @NonNull ProgressBar progressB, @NonNull AppCompatTextView textA,
                             @NonNull AppCompatTextView textB, @NonNull AppCompatTextView textC) {
        this.root = root;
        this.adContainer = adContainer;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.imageD = imageD;
        this.imageE = imageE;
        this.progressA = progressA;
        this.progressB = progressB;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }

    /**
     * Always returns the ConstraintLayout root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
