/*
 * Holds typed references to the views of the ad frame layout, so callers need no repeated lookups.
 * inflate builds R.layout.ad_frame without attaching it, adds the result to parent when asked, and
 * hands the root to bind. bind casts that root to FrameLayout, resolves eleven child views by id
 * through BindingViews.find and passes them to the constructor, which only stores them. getRoot
 * then returns the same root that bind received.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;

public final class AdFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final AppCompatImageView moreImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatButton positiveButton;

    @NonNull
    public final AppCompatButton negativeButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatButton actionButton;


    /**
     * Arguments are stored as given, in the order bind supplies them. Three image views and three
     * buttons share types, so swapping two of them still compiles but points fields at the wrong
     * views.
     */
    public AdFrameBinding(
        @NonNull FrameLayout rootView,
        @NonNull FrameLayout frame,
        @NonNull AdContainerView adContainer,
        @NonNull AppCompatImageView iconImage,
        @NonNull AppCompatImageView backImage,
        @NonNull AppCompatImageView moreImage,
        @NonNull ProgressBar progressBar,
        @NonNull RecyclerView recyclerView,
        @NonNull AppCompatButton positiveButton,
        @NonNull AppCompatButton negativeButton,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatButton actionButton
    ) {
        this.rootView = rootView;
        this.frame = frame;
        this.adContainer = adContainer;
        this.iconImage = iconImage;
        this.backImage = backImage;
        this.moreImage = moreImage;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * rootView must be the ad_frame root itself: the FrameLayout cast runs before any lookup and
     * throws ClassCastException for another type. Some ids differ in style from their fields
     * (progress_bar for progressBar, positive_button for positiveButton), so match each id to its
     * field here.
     */
    @NonNull
    public static AdFrameBinding bind(@NonNull View rootView) {
        return new AdFrameBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.frame),
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.iconImage),
                BindingViews.find(rootView, R.id.backImage),
                BindingViews.find(rootView, R.id.moreImage),
                BindingViews.find(rootView, R.id.progress_bar),
                BindingViews.find(rootView, R.id.recycler_view),
                BindingViews.find(rootView, R.id.positive_button),
                BindingViews.find(rootView, R.id.negative_button),
                BindingViews.find(rootView, R.id.titleText),
                BindingViews.find(rootView, R.id.actionButton));
    }

    @NonNull
    public static AdFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the inflated root comes back rather than parent. A
        // non-null parent still supplies layout params for the root, and attaching is left to the
        // explicit addView below.
        View root = inflater.inflate(R.layout.ad_frame, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it
        // directly. With false, the view stays detached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
