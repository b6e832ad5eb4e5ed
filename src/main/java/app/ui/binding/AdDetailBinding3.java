/*
 * Gives direct access to the views of the ad_detail3 layout, so callers don't have to look them up
 * again. A caller either inflates the layout with inflate, which passes the new tree to bind, or
 * hands an existing tree straight to bind. bind finds each child by resource ID through
 * BindingViews.find and passes the results by position to the constructor, which only stores them
 * in final fields. The layout's outermost view must be a ConstraintLayout, because bind casts the
 * root to that type.
 */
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
     * Stores each reference as given and does no lookups or checks of its own; bind supplies the
     * views in exactly this parameter order.
     */
    public AdDetailBinding3(@NonNull ConstraintLayout root, @NonNull AdContainerView adContainer,
            @NonNull View blockingBottom, @NonNull View blockingEnd, @NonNull View blockingStart,
            @NonNull View blockingTop, @NonNull AppCompatImageView ivCenter,
            @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivStep1Finish,
            @NonNull AppCompatImageView ivStep2Finish, @NonNull LinearLayout llStep1,
            @NonNull LinearLayoutCompat llStep2, @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView step1, @NonNull AppCompatTextView step2,
            @NonNull AppCompatTextView tvThemeName) {
        this.root = root;
        this.adContainer = adContainer;
        this.blockingBottom = blockingBottom;
        this.blockingEnd = blockingEnd;
        this.blockingStart = blockingStart;
        this.blockingTop = blockingTop;
        this.ivCenter = ivCenter;
        this.ivClose = ivClose;
        this.ivStep1Finish = ivStep1Finish;
        this.ivStep2Finish = ivStep2Finish;
        this.llStep1 = llStep1;
        this.llStep2 = llStep2;
        this.progressBar = progressBar;
        this.step1 = step1;
        this.step2 = step2;
        this.tvThemeName = tvThemeName;
    }

    /**
     * Returns the ConstraintLayout root, not adContainer or llStep1.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AdDetailBinding3 bind(@NonNull View rootView) {
        // Arguments follow the constructor's parameter order, so a new view must go in at the same
        // position in both places. The progressBar field is filled from the ID progress_bar, the
        // only ID here whose name differs from its field.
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

    /**
     * When attachToParent is true, parent must not be null, because addView is then called on it.
     */
    @NonNull
    public static AdDetailBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root rather than parent,
        // which the cast in bind needs. A non-null parent still supplies the layout parameters,
        // and attaching is done by hand just below.
        View root = inflater.inflate(R.layout.ad_detail3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
