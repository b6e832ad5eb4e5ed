package app.ui.binding;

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
 * Main screen with tabs, a tab list and a ViewPager2; frameLayout and frameTwo are two distinct
 * frames. constraintLayout is the root returned.
 */
public final class MainTabsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final StatusPageView notificationPage;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatImageView profile;
    @NonNull
    public final AppCompatImageView search;
    @NonNull
    public final RecyclerView tabRecycler;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final FrameLayout frameTwo;
    @NonNull
    public final ViewPager2 pager;

    /**
     * Arguments bind by position and several share a type (three image views, two frames), so a
     * swap compiles but wires the wrong view; keep callers in this order.
     */
    public MainTabsBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatImageView close,
            @NonNull StatusPageView notificationPage,
            @NonNull FrameLayout frameLayout,
            @NonNull AppCompatImageView profile,
            @NonNull AppCompatImageView search,
            @NonNull RecyclerView tabRecycler,
            @NonNull TabLayout tabLayout,
            @NonNull FrameLayout frameTwo,
            @NonNull ViewPager2 pager) {
        this.constraintLayout = constraintLayout;
        this.close = close;
        this.notificationPage = notificationPage;
        this.frameLayout = frameLayout;
        this.profile = profile;
        this.search = search;
        this.tabRecycler = tabRecycler;
        this.tabLayout = tabLayout;
        this.frameTwo = frameTwo;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return constraintLayout;
    }

}
