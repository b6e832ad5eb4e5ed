/*
 * Binds the main_tabs layout: a ConstraintLayout root with a TabLayout, a ViewPager2, a
 * RecyclerView (rvTabExpand), two FrameLayouts, a StatusPageView and three image views. inflate
 * inflates without attaching, adds the root to parent on request, and then calls bind. bind casts
 * the root and fetches each of the nine children with BindingViews.find, passing them straight to
 * the constructor in declaration order.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bralerix.ui.weiget.StatusPageView;

/**
 * Main screen with tabs, a tab list and a ViewPager2; flExpand and frameTwo are two distinct
 * frames. constraintLayout is the root returned.
 */
public final class MainTabsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AppCompatImageView appMore;
    @NonNull
    public final StatusPageView categoryStatusView;
    @NonNull
    public final FrameLayout flExpand;
    @NonNull
    public final AppCompatImageView ivExpand;
    @NonNull
    public final AppCompatImageView ivPartnerEntry;
    @NonNull
    public final RecyclerView rvTabExpand;
    /**
     * tabLayout is looked up by the id tab_layout; it is the only field here whose id is spelled
     * differently from its name.
     */
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final FrameLayout frameTwo;
    @NonNull
    public final ViewPager2 viewPager2;

    public MainTabsBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatImageView appMore,
            @NonNull StatusPageView categoryStatusView,
            @NonNull FrameLayout flExpand,
            @NonNull AppCompatImageView ivExpand,
            @NonNull AppCompatImageView ivPartnerEntry,
            @NonNull RecyclerView rvTabExpand,
            @NonNull TabLayout tabLayout,
            @NonNull FrameLayout frameTwo,
            @NonNull ViewPager2 viewPager2) {
        this.constraintLayout = constraintLayout;
        this.appMore = appMore;
        this.categoryStatusView = categoryStatusView;
        this.flExpand = flExpand;
        this.ivExpand = ivExpand;
        this.ivPartnerEntry = ivPartnerEntry;
        this.rvTabExpand = rvTabExpand;
        this.tabLayout = tabLayout;
        this.frameTwo = frameTwo;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return constraintLayout;
    }

    @NonNull
    public static MainTabsBinding bind(@NonNull View rootView) {
        // The argument order must match the constructor; flExpand and frameTwo share the
        // FrameLayout type, as do the three image fields, so swapping their ids would still
        // compile but bind the wrong views.
        return new MainTabsBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.appMore),
                BindingViews.find(rootView, R.id.categoryStatusView),
                BindingViews.find(rootView, R.id.flExpand),
                BindingViews.find(rootView, R.id.ivExpand),
                BindingViews.find(rootView, R.id.ivPartnerEntry),
                BindingViews.find(rootView, R.id.rvTabExpand),
                BindingViews.find(rootView, R.id.tab_layout),
                BindingViews.find(rootView, R.id.frameTwo),
                BindingViews.find(rootView, R.id.viewPager2));
    }

    @NonNull
    public static MainTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_tabs, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
