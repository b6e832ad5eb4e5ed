package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bralerix.ui.weiget.StatusPageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a tabbed screen: toolbar, header, tabs, pager and status page. Every field is
 * set once and is never null.
 */
public final class ActivityRalveTraDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final FrameLayout adContainer;
    
    @NonNull
    public final Group contentGroup;
    
    @NonNull
    public final FrameLayout flUnlockContent;
    
    @NonNull
    public final AppCompatImageView ivPreview;
    
    @NonNull
    public final RelativeLayout rlQuickSet;
    
    @NonNull
    public final StatusPageView statusView;
    
    @NonNull
    public final TabLayout tabLayout;
    
    @NonNull
    public final TextView titleTV;
    
    @NonNull
    public final Toolbar toolbar;
    
    @NonNull
    public final View divider;
    
    @NonNull
    public final ViewPager2 viewPager;
    
    /**
     * Arguments are matched by position. adContainer and flUnlockContent are both FrameLayout, so
     * swapping them still compiles but binds the wrong frames.
     */
    public ActivityRalveTraDetailBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer, @NonNull Group contentGroup, @NonNull FrameLayout flUnlockContent, @NonNull AppCompatImageView ivPreview, @NonNull RelativeLayout rlQuickSet, @NonNull StatusPageView statusView, @NonNull TabLayout tabLayout, @NonNull TextView titleTV, @NonNull Toolbar toolbar, @NonNull View divider, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.contentGroup = contentGroup;
        this.flUnlockContent = flUnlockContent;
        this.ivPreview = ivPreview;
        this.rlQuickSet = rlQuickSet;
        this.statusView = statusView;
        this.tabLayout = tabLayout;
        this.titleTV = titleTV;
        this.toolbar = toolbar;
        this.divider = divider;
        this.viewPager = viewPager;
    }
    
    /**
     * Returns the top-level view, which is the one to attach to a parent or window.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRalveTraDetailBinding bind(@NonNull View rootView) {
        return new ActivityRalveTraDetailBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.contentGroup),
                BindingViews.find(rootView, R.id.flUnlockContent),
                BindingViews.find(rootView, R.id.ivPreview),
                BindingViews.find(rootView, R.id.rlQuickSet),
                BindingViews.find(rootView, R.id.statusView),
                BindingViews.find(rootView, R.id.tab_layout),
                BindingViews.find(rootView, R.id.titleTV),
                BindingViews.find(rootView, R.id.toolbar),
                BindingViews.find(rootView, R.id.divider),
                BindingViews.find(rootView, R.id.view_pager));
    }

    @NonNull
    public static ActivityRalveTraDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_ralve_tra_detail, null, false));
    }
}
