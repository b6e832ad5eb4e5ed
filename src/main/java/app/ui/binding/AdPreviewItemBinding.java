package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralerix.plugin.ad.AdContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of an ad preview item. Every field is final and assigned once.
 */
public final class AdPreviewItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AdContainerView adContainer;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final ProgressBar progressOne;
    @NonNull
    public final ProgressBar progressTwo;
    @NonNull
    public final AppCompatTextView labelOne;
    @NonNull
    public final AppCompatTextView labelTwo;
    @NonNull
    public final AppCompatTextView labelThree;
    @NonNull
    public final AppCompatTextView titleText;

    // extraImage is accepted but not kept
    public AdPreviewItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AdContainerView adContainer,
            @NonNull AppCompatImageView extraImage,
            @NonNull AppCompatTextView labelThree,
            @NonNull AppCompatImageView iconOne,
            @NonNull AppCompatImageView iconTwo,
            @NonNull ProgressBar progressOne,
            @NonNull AppCompatTextView labelOne,
            @NonNull ProgressBar progressTwo,
            @NonNull AppCompatImageView iconThree,
            @NonNull AppCompatTextView labelTwo,
            @NonNull AppCompatImageView iconFour,
            @NonNull AppCompatTextView titleText) {
        // Argument order does not follow the field names. labelThree comes right after extraImage,
        // and iconFour is second to last. Callers must match positions exactly, because same-typed
        // neighbours would still compile if swapped.
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.iconFour = iconFour;
        this.labelThree = labelThree;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.progressOne = progressOne;
        this.labelOne = labelOne;
        this.progressTwo = progressTwo;
        this.iconThree = iconThree;
        this.labelTwo = labelTwo;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
