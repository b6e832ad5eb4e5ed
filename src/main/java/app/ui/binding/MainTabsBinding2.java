package app.ui.binding;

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
public final class MainTabsBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final FrameLayout contentFrame;
    
    @NonNull
    public final Group groupView;
    
    @NonNull
    public final FrameLayout adFrame;
    
    @NonNull
    public final AppCompatImageView logoImage;
    
    @NonNull
    public final RelativeLayout headerLayout;
    
    @NonNull
    public final StatusPageView statusPage;
    
    @NonNull
    public final TabLayout tabLayout;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final Toolbar toolbar;
    
    @NonNull
    public final View divider;
    
    @NonNull
    public final ViewPager2 viewPager;
    
    /**
     * Arguments are matched by position. contentFrame and adFrame are both FrameLayout, so
     * swapping them still compiles but binds the wrong frames.
     */
    public MainTabsBinding2(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentFrame, @NonNull Group groupView, @NonNull FrameLayout adFrame, @NonNull AppCompatImageView logoImage, @NonNull RelativeLayout headerLayout, @NonNull StatusPageView statusPage, @NonNull TabLayout tabLayout, @NonNull TextView titleText, @NonNull Toolbar toolbar, @NonNull View divider, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.groupView = groupView;
        this.adFrame = adFrame;
        this.logoImage = logoImage;
        this.headerLayout = headerLayout;
        this.statusPage = statusPage;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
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
}
