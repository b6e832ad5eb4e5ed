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
 * Holds the views of an ad preview item. Every field is final and assigned once.
 */
public final class AdPreviewItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AdContainerView adContainer;
    @NonNull
    public final AppCompatImageView tvDownload;
    @NonNull
    public final AppCompatImageView iconIV;
    @NonNull
    public final AppCompatImageView promotionIV;
    @NonNull
    public final AppCompatImageView ivDownloadComplete;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ProgressBar pbDownloadPercent;
    @NonNull
    public final AppCompatTextView nameTV;
    @NonNull
    public final AppCompatTextView tvAction;
    @NonNull
    public final AppCompatTextView descTV;
    @NonNull
    public final AppCompatTextView tvDownloadPercent;

    @NonNull
    public final AppCompatImageView closeIV;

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
        this.tvDownload = iconFour;
        this.descTV = labelThree;
        this.iconIV = iconOne;
        this.ivDownloadComplete = iconTwo;
        this.loadingBar = progressOne;
        this.nameTV = labelOne;
        this.pbDownloadPercent = progressTwo;
        this.promotionIV = iconThree;
        this.tvAction = labelTwo;
        this.tvDownloadPercent = titleText;
        this.closeIV = extraImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdPreviewItemBinding bind(@NonNull View rootView) {
        return new AdPreviewItemBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.closeIV),
                BindingViews.find(rootView, R.id.descTV),
                BindingViews.find(rootView, R.id.icon_iv),
                BindingViews.find(rootView, R.id.iv_download_complete),
                BindingViews.find(rootView, R.id.loading_bar),
                BindingViews.find(rootView, R.id.nameTV),
                BindingViews.find(rootView, R.id.pbDownloadPercent),
                BindingViews.find(rootView, R.id.promotionIV),
                BindingViews.find(rootView, R.id.tvAction),
                BindingViews.find(rootView, R.id.tvDownload),
                BindingViews.find(rootView, R.id.tvDownloadPercent));
    }
}
