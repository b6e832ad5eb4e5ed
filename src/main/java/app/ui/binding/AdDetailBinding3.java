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
 * Holds an AdContainerView with four separators, four icons and three text views; every field is
 * final and non-null.
 */
public final class AdDetailBinding3 implements ViewBinding {
    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final View separator1;

    @NonNull
    public final View separator2;

    @NonNull
    public final View separator3;

    @NonNull
    public final View separator4;

    @NonNull
    public final AppCompatImageView icon1;

    @NonNull
    public final AppCompatImageView icon2;

    @NonNull
    public final AppCompatImageView icon3;

    @NonNull
    public final AppCompatImageView icon4;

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
     * There are sixteen arguments. The four separators, four icons and three text views are told
     * apart only by position, so a swapped pair compiles but binds the wrong view.
     */
    public AdDetailBinding3(@NonNull ConstraintLayout root, @NonNull AdContainerView adContainer,
            @NonNull View separator1, @NonNull View separator2, @NonNull View separator3,
            @NonNull View separator4, @NonNull AppCompatImageView icon1,
            @NonNull AppCompatImageView icon2, @NonNull AppCompatImageView icon3,
            @NonNull AppCompatImageView icon4, @NonNull LinearLayout infoRow,
            @NonNull LinearLayoutCompat buttonRow, @NonNull ProgressBar progress,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView actionText) {
        this.root = root;
        this.adContainer = adContainer;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.separator4 = separator4;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.infoRow = infoRow;
        this.buttonRow = buttonRow;
        this.progress = progress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    /**
     * Returns the ConstraintLayout root, not adContainer or infoRow.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
