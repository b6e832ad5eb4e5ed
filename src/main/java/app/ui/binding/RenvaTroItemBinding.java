package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;

/**
 * Views of one theme download item. downloadProgress and unlockProgress are separate ProgressBars,
 * so update the one that matches the current action.
 */
public final class RenvaTroItemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final AdContainerView adContainer;
    @NonNull public final AppCompatImageView iconIV;
    @NonNull public final ProgressBar loadingBar;
    @NonNull public final AppCompatTextView nameTV;
    @NonNull public final ProgressBar pbDownloadPercent;
    @NonNull public final AppCompatImageView promotionIV;
    @NonNull public final AppCompatTextView tvAction;
    @NonNull public final AppCompatImageView tvDownload;
    @NonNull public final AppCompatTextView tvDownloadPercent;

    @NonNull
    public final AppCompatImageView closeIV;

    /**
     * Several neighbouring parameters share a type (image views, text views, progress bars), so a
     * swapped argument still compiles. Keep the declared order.
     */
    public RenvaTroItemBinding(
        @NonNull ConstraintLayout root,
        @NonNull AdContainerView adContainer,
        @NonNull AppCompatImageView extraIcon,
        @NonNull AppCompatImageView iconImage,
        @NonNull ProgressBar downloadProgress,
        @NonNull AppCompatTextView titleText,
        @NonNull ProgressBar unlockProgress,
        @NonNull AppCompatImageView lockIcon,
        @NonNull AppCompatTextView statusText,
        @NonNull AppCompatImageView actionIcon,
        @NonNull AppCompatTextView percentText
    ) {
        this.root = root;
        this.adContainer = adContainer;
        this.iconIV = iconImage;
        this.loadingBar = downloadProgress;
        this.nameTV = titleText;
        this.pbDownloadPercent = unlockProgress;
        this.promotionIV = lockIcon;
        this.tvAction = statusText;
        this.tvDownload = actionIcon;
        this.tvDownloadPercent = percentText;
        this.closeIV = extraIcon;
    }

    @Override
    @NonNull public final View getRoot() { return root; }

    @NonNull
    public static RenvaTroItemBinding bind(@NonNull View rootView) {
        return new RenvaTroItemBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.closeIV),
                BindingViews.find(rootView, R.id.icon_iv),
                BindingViews.find(rootView, R.id.loading_bar),
                BindingViews.find(rootView, R.id.nameTV),
                BindingViews.find(rootView, R.id.pbDownloadPercent),
                BindingViews.find(rootView, R.id.promotionIV),
                BindingViews.find(rootView, R.id.tvAction),
                BindingViews.find(rootView, R.id.tvDownload),
                BindingViews.find(rootView, R.id.tvDownloadPercent));
    }

    @NonNull
    public static RenvaTroItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.renva_tro_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
