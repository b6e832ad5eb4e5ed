/*
 * Inflates or binds the activity_theme_detail_1 layout and keeps typed references to its ad
 * container, close button, images, progress bars, icons and labels. inflate builds the view tree
 * and hands it to bind. bind casts the root to ConstraintLayout and looks up each child by id
 * through AdPreviewItemBinding.find, so a missing view stops construction with a
 * NullPointerException naming the id. The resulting object only holds the references; it sets no
 * listeners or state on the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;
import com.ikeyboard.theme.pink.rgb.heart.R;

/**
 * Holds the views of the first theme-detail popup (activity_theme_detail_1) with its ad slot. Every field
 * is final and assigned once.
 */
public final class AdLoadingBinding implements ViewBinding {
    /**
     * getRoot returns this as a ConstraintLayout rather than a plain View, so callers can use
     * layout-specific methods without a cast.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AdContainerView adContainer;
    @NonNull
    public final AppCompatImageView closeIV;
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


        /**
         * Parameters are positional: badgeImage comes before coverImage. The image views, the two
         * progress bars and the text labels each share a type, so swapping two of them still
         * compiles and binds the wrong view.
         */
        public AdLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer, @NonNull AppCompatImageView closeIV,
            @NonNull AppCompatImageView badgeImage, @NonNull AppCompatImageView coverImage, @NonNull ProgressBar firstProgress,
            @NonNull AppCompatTextView firstLabel, @NonNull ProgressBar secondProgress, @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatTextView secondLabel, @NonNull AppCompatImageView thirdIcon,
            @NonNull AppCompatTextView thirdLabel, @NonNull AppCompatTextView fourthLabel) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.closeIV = closeIV;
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
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToRoot false still lets the inflater use parent to build layout params.
     * The root is then added by hand. With attachToParent true, parent must be non-null, since
     * addView is called on it.
     */
    @NonNull
    public static AdLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_theme_detail_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so the lookups search the same subtree whether or
        // not the root was attached.
        return bind(root);
    }

    /** Finds the views of activity_theme_detail_1 under root; a missing one fails with its id name. */
    @NonNull
    public static AdLoadingBinding bind(@NonNull View root) {
        // The root cast is evaluated first, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any lookup. The finds then run left to right, so the first
        // missing id in this list is the one reported.
        return new AdLoadingBinding((ConstraintLayout) root,
                AdPreviewItemBinding.find(root, R.id.adContainer),
                AdPreviewItemBinding.find(root, R.id.closeIV),
                AdPreviewItemBinding.find(root, R.id.badgeImage),
                AdPreviewItemBinding.find(root, R.id.coverImage),
                AdPreviewItemBinding.find(root, R.id.firstProgress),
                AdPreviewItemBinding.find(root, R.id.firstLabel),
                AdPreviewItemBinding.find(root, R.id.secondProgress),
                AdPreviewItemBinding.find(root, R.id.secondIcon),
                AdPreviewItemBinding.find(root, R.id.secondLabel),
                AdPreviewItemBinding.find(root, R.id.thirdIcon),
                AdPreviewItemBinding.find(root, R.id.thirdLabel),
                AdPreviewItemBinding.find(root, R.id.fourthLabel));
    }
}
