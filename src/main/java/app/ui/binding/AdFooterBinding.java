package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;

/**
 * Holds the views of a layout built around an AdContainerView; every field is final and non-null.
 */
public final class AdFooterBinding implements ViewBinding {
    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView icon1;

    @NonNull
    public final AppCompatImageView icon2;

    @NonNull
    public final AppCompatImageView icon3;

    @NonNull
    public final LinearLayout infoRow;

    @NonNull
    public final LinearLayoutCompat buttonRow;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final ConstraintLayout root;

    /**
     * The three icons share one type and the three text views share another, so only position
     * tells them apart. A swapped argument compiles but binds the wrong view.
     */
    public AdFooterBinding(@NonNull ConstraintLayout root, @NonNull AdContainerView adContainer,
            @NonNull View divider, @NonNull AppCompatImageView icon1,
            @NonNull AppCompatImageView icon2, @NonNull AppCompatImageView icon3,
            @NonNull LinearLayout infoRow, @NonNull LinearLayoutCompat buttonRow,
            @NonNull ProgressBar progress, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView actionText) {
        this.root = root;
        this.adContainer = adContainer;
        this.divider = divider;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.infoRow = infoRow;
        this.buttonRow = buttonRow;
        this.progress = progress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    /**
     * Returns the ConstraintLayout root, not adContainer.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
