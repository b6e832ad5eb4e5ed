package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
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
    public final View blockingBottom;

    @NonNull
    public final View blockingEnd;

    @NonNull
    public final View blockingStart;

    @NonNull
    public final View blockingTop;

    @NonNull
    public final AppCompatImageView ivCenter;

    @NonNull
    public final AppCompatImageView ivClose;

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
        this.blockingBottom = separator1;
        this.blockingEnd = separator2;
        this.blockingStart = separator3;
        this.blockingTop = separator4;
        this.ivCenter = icon1;
        this.ivClose = icon2;
        this.ivStep1Finish = icon3;
        this.ivStep2Finish = icon4;
        this.llStep1 = infoRow;
        this.llStep2 = buttonRow;
        this.progressBar = progress;
        this.step1 = titleText;
        this.step2 = subtitleText;
        this.tvThemeName = actionText;
    }

    /**
     * Returns the ConstraintLayout root, not adContainer or infoRow.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AdDetailBinding3 bind(@NonNull View rootView) {
        return new AdDetailBinding3((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.blockingBottom),
                BindingViews.find(rootView, R.id.blockingEnd),
                BindingViews.find(rootView, R.id.blockingStart),
                BindingViews.find(rootView, R.id.blockingTop),
                BindingViews.find(rootView, R.id.ivCenter),
                BindingViews.find(rootView, R.id.ivClose),
                BindingViews.find(rootView, R.id.ivStep1Finish),
                BindingViews.find(rootView, R.id.ivStep2Finish),
                BindingViews.find(rootView, R.id.llStep1),
                BindingViews.find(rootView, R.id.llStep2),
                BindingViews.find(rootView, R.id.progress_bar),
                BindingViews.find(rootView, R.id.step1),
                BindingViews.find(rootView, R.id.step2),
                BindingViews.find(rootView, R.id.tvThemeName));
    }

    @NonNull
    public static AdDetailBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_detail3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
