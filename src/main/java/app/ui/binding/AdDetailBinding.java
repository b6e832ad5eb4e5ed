/*
 * Holds direct references to the root ConstraintLayout and twelve child views of the
 * activity_theme_detail_4 layout, so callers reach them as fields instead of searching the view
 * tree. inflate builds the hierarchy and passes its root to bind. bind does not look the views up
 * itself: it builds an AdPreviewItemBinding over the same root and copies each of that binding's
 * view fields into the constructor. getRoot hands back the ConstraintLayout that was given to the
 * constructor.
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

import com.bralerix.plugin.ad.AdContainerView;
import com.ikeyboard.theme.pink.rgb.heart.R;

public final class AdDetailBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AdContainerView adContainer;
    @NonNull
    public final AppCompatImageView closeIV;
    @NonNull
    public final AppCompatTextView descTV;
    @NonNull
    public final AppCompatImageView iconIV;
    @NonNull
    public final AppCompatImageView ivDownloadComplete;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final AppCompatTextView nameTV;
    @NonNull
    public final ProgressBar pbDownloadPercent;
    @NonNull
    public final AppCompatImageView promotionIV;
    @NonNull
    public final AppCompatTextView tvAction;
    /**
     * tvDownload is typed as an AppCompatImageView, not a text view, so it takes images rather
     * than text.
     */
    @NonNull
    public final AppCompatImageView tvDownload;
    @NonNull
    public final AppCompatTextView tvDownloadPercent;

    public AdDetailBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull AdContainerView adContainer,
            @NonNull AppCompatImageView closeIV,
            @NonNull AppCompatTextView descTV,
            @NonNull AppCompatImageView iconIV,
            @NonNull AppCompatImageView ivDownloadComplete,
            @NonNull ProgressBar loadingBar,
            @NonNull AppCompatTextView nameTV,
            @NonNull ProgressBar pbDownloadPercent,
            @NonNull AppCompatImageView promotionIV,
            @NonNull AppCompatTextView tvAction,
            @NonNull AppCompatImageView tvDownload,
            @NonNull AppCompatTextView tvDownloadPercent) {
        this.constraintLayout = constraintLayout;
        this.adContainer = adContainer;
        this.closeIV = closeIV;
        this.descTV = descTV;
        this.iconIV = iconIV;
        this.ivDownloadComplete = ivDownloadComplete;
        this.loadingBar = loadingBar;
        this.nameTV = nameTV;
        this.pbDownloadPercent = pbDownloadPercent;
        this.promotionIV = promotionIV;
        this.tvAction = tvAction;
        this.tvDownload = tvDownload;
        this.tvDownloadPercent = tvDownloadPercent;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return constraintLayout;
    }

    @NonNull
    public static AdDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own top view rather than parent,
        // and parent is still used to build its layout params; attaching, when wanted, is done by
        // hand below.
        View root = inflater.inflate(R.layout.activity_theme_detail_4, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views of activity_theme_detail_4 under root; a missing one fails with its id name. */
    @NonNull
    public static AdDetailBinding bind(@NonNull View root) {
        // The views come from AdPreviewItemBinding.bind on the same root, so both bindings refer
        // to the same view objects; the cast on the next line needs root to be a ConstraintLayout,
        // else a ClassCastException is thrown.
        AdPreviewItemBinding views = AdPreviewItemBinding.bind(root);
        return new AdDetailBinding((ConstraintLayout) root, views.adContainer, views.closeIV, views.descTV, views.iconIV, views.ivDownloadComplete, views.loadingBar, views.nameTV, views.pbDownloadPercent, views.promotionIV, views.tvAction, views.tvDownload, views.tvDownloadPercent);
    }
}
