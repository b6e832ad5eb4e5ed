/*
 * Gives typed access to the views of the activity_theme_detail_3 layout: a ConstraintLayout root
 * with an ad container, icons, two progress bars and text views. inflate builds the tree and
 * attaches it on request. bind hands the lookups to AdPreviewItemBinding.bind on the same root and
 * copies its fields into a new instance, so both bindings refer to the same view objects.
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
 * Views of one theme download item. loadingBar and pbDownloadPercent are separate ProgressBars,
 * so update the one that matches the current action.
 */
public final class RenvaTroItemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final AdContainerView adContainer;
    @NonNull public final AppCompatImageView closeIV;
    @NonNull public final AppCompatImageView iconIV;
    @NonNull public final ProgressBar loadingBar;
    @NonNull public final AppCompatTextView nameTV;
    @NonNull public final ProgressBar pbDownloadPercent;
    @NonNull public final AppCompatImageView promotionIV;
    @NonNull public final AppCompatTextView tvAction;
    @NonNull public final AppCompatImageView tvDownload;
    @NonNull public final AppCompatTextView tvDownloadPercent;

    /**
     * Four image views (closeIV, iconIV, promotionIV, tvDownload), two progress bars and three
     * text views share types, so arguments out of order still compile; keep the declared order.
     */
    public RenvaTroItemBinding(
        @NonNull ConstraintLayout root,
        @NonNull AdContainerView adContainer,
        @NonNull AppCompatImageView closeIV,
        @NonNull AppCompatImageView iconIV,
        @NonNull ProgressBar loadingBar,
        @NonNull AppCompatTextView nameTV,
        @NonNull ProgressBar pbDownloadPercent,
        @NonNull AppCompatImageView promotionIV,
        @NonNull AppCompatTextView tvAction,
        @NonNull AppCompatImageView tvDownload,
        @NonNull AppCompatTextView tvDownloadPercent
    ) {
        this.root = root;
        this.adContainer = adContainer;
        this.closeIV = closeIV;
        this.iconIV = iconIV;
        this.loadingBar = loadingBar;
        this.nameTV = nameTV;
        this.pbDownloadPercent = pbDownloadPercent;
        this.promotionIV = promotionIV;
        this.tvAction = tvAction;
        this.tvDownload = tvDownload;
        this.tvDownloadPercent = tvDownloadPercent;
    }

    /**
     * Returns ConstraintLayout rather than View, so callers get the typed root without a cast.
     */
    @Override
    @NonNull public final ConstraintLayout getRoot() { return root; }

    @NonNull
    public static RenvaTroItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams. attachToParent true reaches parent.addView, which
        // then needs parent non-null.
        View root = inflater.inflate(R.layout.activity_theme_detail_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views of activity_theme_detail_3 under root; a missing one fails with its id name. */
    @NonNull
    public static RenvaTroItemBinding bind(@NonNull View root) {
        AdPreviewItemBinding views = AdPreviewItemBinding.bind(root);
        // Each field is read from views and passed in the constructor's order, so a field added
        // here must also exist on AdPreviewItemBinding. The root is cast to ConstraintLayout after
        // that binding is built.
        return new RenvaTroItemBinding((ConstraintLayout) root, views.adContainer, views.closeIV, views.iconIV, views.loadingBar, views.nameTV, views.pbDownloadPercent, views.promotionIV, views.tvAction, views.tvDownload, views.tvDownloadPercent);
    }
}
