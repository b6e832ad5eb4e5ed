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
    public final View blocking;

    @NonNull
    public final AppCompatImageView ivCenter;

    @NonNull
    public final AppCompatImageView ivStep1Finish;

    @NonNull
    public final AppCompatImageView ivStep2Finish;

    @NonNull
    public final LinearLayout llStep1;

    @NonNull
    public final LinearLayoutCompat llStep2;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView step1;

    @NonNull
    public final AppCompatTextView step2;

    @NonNull
    public final AppCompatTextView tvThemeName;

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
        this.blocking = divider;
        this.ivCenter = icon1;
        this.ivStep1Finish = icon2;
        this.ivStep2Finish = icon3;
        this.llStep1 = infoRow;
        this.llStep2 = buttonRow;
        this.progressBar = progress;
        this.step1 = titleText;
        this.step2 = subtitleText;
        this.tvThemeName = actionText;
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
