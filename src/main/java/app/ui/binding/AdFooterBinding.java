/*
 * Holds final references to a ConstraintLayout root and the eleven child views given to its
 * constructor, and returns the root through getRoot as ViewBinding requires. Nothing here inflates
 * or finds views, so whoever builds it must locate every view first, and each one is declared
 * non-null.
 */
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

public final class AdFooterBinding implements ViewBinding {
    @NonNull
    public final AdContainerView adContainer;

    /**
     * A single blocking view, where AdDetailBinding3 keeps four separate ones for top, bottom,
     * start and end.
     */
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
     * Arguments go by position into the fields of the same names. Several neighbouring parameters
     * share a type, so swapping two image views or two text views at a call site would still
     * compile.
     */
    public AdFooterBinding(@NonNull ConstraintLayout root, @NonNull AdContainerView adContainer,
            @NonNull View blocking, @NonNull AppCompatImageView ivCenter,
            @NonNull AppCompatImageView ivStep1Finish, @NonNull AppCompatImageView ivStep2Finish,
            @NonNull LinearLayout llStep1, @NonNull LinearLayoutCompat llStep2,
            @NonNull ProgressBar progressBar, @NonNull AppCompatTextView step1,
            @NonNull AppCompatTextView step2, @NonNull AppCompatTextView tvThemeName) {
        this.root = root;
        this.adContainer = adContainer;
        this.blocking = blocking;
        this.ivCenter = ivCenter;
        this.ivStep1Finish = ivStep1Finish;
        this.ivStep2Finish = ivStep2Finish;
        this.llStep1 = llStep1;
        this.llStep2 = llStep2;
        this.progressBar = progressBar;
        this.step1 = step1;
        this.step2 = step2;
        this.tvThemeName = tvThemeName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
