/*
 * Holds a tabbed screen: a ConstraintLayout root with an ad container, a header frame, back and
 * search images, left and right tab rows, a TabLayout inside its own frame, a title and a
 * ViewPager2. Only the constructor fills the fields; there is no bind or inflate. A caller must
 * resolve all eleven views and pass them in parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bralerix.plugin.ad.AdContainerView;

public final class MainTabBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AdContainerView adContainer;
    @NonNull
    public final FrameLayout headerFrame;
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final AppCompatImageView searchImage;
    @NonNull
    public final LinearLayoutCompat leftTabs;
    @NonNull
    public final LinearLayoutCompat rightTabs;
    @NonNull
    public final FrameLayout tabContainer;
    /**
     * tabLayout and viewPager are only stored here. Nothing in this class connects the tabs to the
     * pages.
     */
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments are assigned straight to the final fields, so their order must match the parameter
     * list. The first ten are views inside root, and root is returned by getRoot.
     */
    public MainTabBinding(@NonNull ConstraintLayout root, @NonNull AdContainerView adContainer, @NonNull FrameLayout headerFrame, @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView searchImage, @NonNull LinearLayoutCompat leftTabs, @NonNull LinearLayoutCompat rightTabs, @NonNull FrameLayout tabContainer, @NonNull TabLayout tabLayout, @NonNull AppCompatTextView titleText, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.adContainer = adContainer;
        this.headerFrame = headerFrame;
        this.backImage = backImage;
        this.searchImage = searchImage;
        this.leftTabs = leftTabs;
        this.rightTabs = rightTabs;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
