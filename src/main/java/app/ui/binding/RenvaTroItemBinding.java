package app.ui.binding;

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
    @NonNull public final AppCompatImageView iconImage;
    @NonNull public final ProgressBar downloadProgress;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final ProgressBar unlockProgress;
    @NonNull public final AppCompatImageView lockIcon;
    @NonNull public final AppCompatTextView statusText;
    @NonNull public final AppCompatImageView actionIcon;
    @NonNull public final AppCompatTextView percentText;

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
        this.iconImage = iconImage;
        this.downloadProgress = downloadProgress;
        this.titleText = titleText;
        this.unlockProgress = unlockProgress;
        this.lockIcon = lockIcon;
        this.statusText = statusText;
        this.actionIcon = actionIcon;
        this.percentText = percentText;
    }

    @Override
    @NonNull public final View getRoot() { return root; }
}
