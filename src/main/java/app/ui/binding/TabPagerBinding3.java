package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds tabs, a pager, a frame and an included binding inside a LinearLayout root.
 */
public final class TabPagerBinding3 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final FrameLayout frame;
    
    @NonNull
    public final TabLayout tabLayout;
    
    @NonNull
    public final ImageItemBinding includedBinding;
    
    @NonNull
    public final ViewPager2 viewPager;
    
    /**
     * includedBinding is another binding object, not a view. Its own root is separate from
     * rootView.
     */
    public TabPagerBinding3(@NonNull LinearLayout rootView, @NonNull FrameLayout frame, @NonNull TabLayout tabLayout, @NonNull ImageItemBinding includedBinding, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.frame = frame;
        this.tabLayout = tabLayout;
        this.includedBinding = includedBinding;
        this.viewPager = viewPager;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
