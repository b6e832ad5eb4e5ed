package app.ui.binding;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralerix.plugin.ad.AdContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a loading screen with an ad slot. Every field is final and assigned once;
 * nothing here inflates or looks up views.
 */
public final class AdLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AdContainerView adContainer;
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final AppCompatImageView coverImage;
    @NonNull
    public final ProgressBar firstProgress;
    @NonNull
    public final AppCompatTextView firstLabel;
    @NonNull
    public final ProgressBar secondProgress;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final AppCompatTextView secondLabel;
    @NonNull
    public final AppCompatImageView thirdIcon;
    @NonNull
    public final AppCompatTextView thirdLabel;
    @NonNull
    public final AppCompatTextView fourthLabel;

    @NonNull
    public final AppCompatImageView closeIV;


    // extraImage is accepted but not kept
    public AdLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer, @NonNull AppCompatImageView extraImage,
            @NonNull AppCompatImageView badgeImage, @NonNull AppCompatImageView coverImage, @NonNull ProgressBar firstProgress,
            @NonNull AppCompatTextView firstLabel, @NonNull ProgressBar secondProgress, @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatTextView secondLabel, @NonNull AppCompatImageView thirdIcon,
            @NonNull AppCompatTextView thirdLabel, @NonNull AppCompatTextView fourthLabel) {
        // Parameter order differs from field order: badgeImage comes before coverImage, and
        // several same-typed views sit next to each other. Callers must match arguments by
        // position, because a swap still compiles.
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.firstProgress = firstProgress;
        this.firstLabel = firstLabel;
        this.secondProgress = secondProgress;
        this.secondIcon = secondIcon;
        this.secondLabel = secondLabel;
        this.thirdIcon = thirdIcon;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.closeIV = extraImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdLoadingBinding bind(@NonNull View rootView) {
        return new AdLoadingBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.closeIV),
                BindingViews.find(rootView, R.id.badgeImage),
                BindingViews.find(rootView, R.id.coverImage),
                BindingViews.find(rootView, R.id.firstProgress),
                BindingViews.find(rootView, R.id.firstLabel),
                BindingViews.find(rootView, R.id.secondProgress),
                BindingViews.find(rootView, R.id.secondIcon),
                BindingViews.find(rootView, R.id.secondLabel),
                BindingViews.find(rootView, R.id.thirdIcon),
                BindingViews.find(rootView, R.id.thirdLabel),
                BindingViews.find(rootView, R.id.fourthLabel));
    }
}
