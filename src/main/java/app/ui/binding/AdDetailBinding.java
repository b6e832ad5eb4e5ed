package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralerix.plugin.ad.AdContainerView;

/**
 * Detail layout built around an ad container; every field is a final reference and
 * constraintLayout is the root returned.
 */
public final class AdDetailBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AdContainerView adContainerView;
    @NonNull
    public final AppCompatTextView textZero;
    @NonNull
    public final AppCompatImageView imageOne;
    @NonNull
    public final AppCompatImageView imageTwo;
    @NonNull
    public final ProgressBar progressOne;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final ProgressBar progressTwo;
    @NonNull
    public final AppCompatImageView imageThree;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final AppCompatImageView imageFour;
    @NonNull
    public final AppCompatTextView textFour;

    /**
     * Views are matched by position and many parameters share a type, so a swapped argument
     * compiles but binds the wrong view; keep the caller's order exactly in step with this list.
     */
    public AdDetailBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull AdContainerView adContainerView,
            @NonNull AppCompatImageView closeButton,
            @NonNull AppCompatTextView textZero,
            @NonNull AppCompatImageView imageOne,
            @NonNull AppCompatImageView imageTwo,
            @NonNull ProgressBar progressOne,
            @NonNull AppCompatTextView textOne,
            @NonNull ProgressBar progressTwo,
            @NonNull AppCompatImageView imageThree,
            @NonNull AppCompatTextView textThree,
            @NonNull AppCompatImageView imageFour,
            @NonNull AppCompatTextView textFour) {
        this.constraintLayout = constraintLayout;
        this.adContainerView = adContainerView;
        this.textZero = textZero;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.progressOne = progressOne;
        this.textOne = textOne;
        this.progressTwo = progressTwo;
        this.imageThree = imageThree;
        this.textThree = textThree;
        this.imageFour = imageFour;
        this.textFour = textFour;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return constraintLayout;
    }
}
