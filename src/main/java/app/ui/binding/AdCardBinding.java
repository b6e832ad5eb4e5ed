/*
 * Holds typed references to the views of the ad_card layout, so callers reach them without
 * repeated lookups. inflate builds the view tree and hands its root to bind, which looks up each
 * child id and passes the results to the public constructor. Each field is final and set once, and
 * the binding keeps no other state. It also sets no listeners and does not change the views it
 * holds.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralerix.plugin.ad.AdContainerView;

import androidx.viewbinding.ViewBinding;

public final class AdCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final View blocking;

    @NonNull
    public final AppCompatImageView ivStep1Finish;

    @NonNull
    public final AppCompatImageView ivStep2Finish;

    @NonNull
    public final LinearLayout llStep1;

    @NonNull
    public final LinearLayoutCompat llStep2;

    @NonNull
    public final AppCompatTextView step1;

    @NonNull
    public final AppCompatTextView step2;

    @NonNull
    public final View divider2;

    @NonNull
    public final AppCompatTextView tvThemeName;

    /**
     * Arguments are positional and several share a type: two image views, three text views and two
     * plain Views. A swapped argument still compiles and binds the wrong view.
     */
    public AdCardBinding(@NonNull ConstraintLayout root, @NonNull AdContainerView adContainer,
            @NonNull View divider, @NonNull AppCompatImageView image1,
            @NonNull AppCompatImageView image2, @NonNull LinearLayout row,
            @NonNull LinearLayoutCompat panel, @NonNull AppCompatTextView text1,
            @NonNull AppCompatTextView text2, @NonNull View divider2,
            @NonNull AppCompatTextView text3) {
        this.root = root;
        this.adContainer = adContainer;
        // The parameter named divider is stored as blocking. A direct caller must pass the view
        // with id blocking here, and divider2 goes in the later slot.
        this.blocking = divider;
        this.ivStep1Finish = image1;
        this.ivStep2Finish = image2;
        this.llStep1 = row;
        this.llStep2 = panel;
        this.step1 = text1;
        this.step2 = text2;
        this.divider2 = divider2;
        this.tvThemeName = text3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static AdCardBinding bind(@NonNull View rootView) {
        // The root is cast, so bind throws ClassCastException unless the view passed in is a
        // ConstraintLayout. The lookups that follow must stay in the constructor's parameter
        // order.
        return new AdCardBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.blocking),
                BindingViews.find(rootView, R.id.ivStep1Finish),
                BindingViews.find(rootView, R.id.ivStep2Finish),
                BindingViews.find(rootView, R.id.llStep1),
                BindingViews.find(rootView, R.id.llStep2),
                BindingViews.find(rootView, R.id.step1),
                BindingViews.find(rootView, R.id.step2),
                BindingViews.find(rootView, R.id.divider2),
                BindingViews.find(rootView, R.id.tvThemeName));
    }

    @NonNull
    public static AdCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // parent without adding the view. The explicit addView below then decides whether it is
        // attached.
        View root = inflater.inflate(R.layout.ad_card, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach and looks up ids from the inflated root, so the result is the
        // same whether or not the view was added.
        return bind(root);
    }
}
