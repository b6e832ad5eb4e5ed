/*
 * Holds typed references to a screen under a ConstraintLayout root: an ad container, a tab layout,
 * a view pager, title text, two icons, two bars and two frames. It has no inflate or bind, so
 * every view must be found elsewhere and passed to the constructor, which only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bralerix.plugin.ad.AdContainerView;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AdContainerView adContainer;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final LinearLayoutCompat leftBar;
    @NonNull
    public final LinearLayoutCompat rightBar;
    @NonNull
    public final FrameLayout pageFrame;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * leftIcon and rightIcon, leftBar and rightBar, and contentFrame and pageFrame are same-typed
     * pairs. Swapping the two members of a pair compiles and binds the wrong view.
     */
    public TabPagerBinding2(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer,
            @NonNull FrameLayout contentFrame, @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView rightIcon, @NonNull LinearLayoutCompat leftBar,
            @NonNull LinearLayoutCompat rightBar, @NonNull FrameLayout pageFrame, @NonNull TabLayout tabs,
            @NonNull AppCompatTextView titleText, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.contentFrame = contentFrame;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftBar = leftBar;
        this.rightBar = rightBar;
        this.pageFrame = pageFrame;
        this.tabs = tabs;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root as a plain View; callers that need ConstraintLayout methods use the
     * rootView field.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
