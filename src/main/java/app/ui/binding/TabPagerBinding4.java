/*
 * Binds R.layout.tab_pager4: a LinearLayout root with a title, a CustomTabLayout and a ViewPager2.
 * inflate builds it and calls bind, which resolves each child by id and casts the root.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.widget.CustomTabLayout;

public final class TabPagerBinding4 implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public TabPagerBinding4(@NonNull LinearLayout rootView, @NonNull AppCompatTextView titleView,
                            @NonNull CustomTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The tab strip and pager are found by R.id.tab_layout and R.id.view_pager, which differ from
     * their field names, so bind must stay in sync with those layout ids. Nothing here links the
     * tabs to the pager; callers must do that.
     */
    @NonNull
    public static TabPagerBinding4 bind(@NonNull View rootView) {
        return new TabPagerBinding4((LinearLayout) rootView,
                BindingViews.find(rootView, R.id.titleView),
                BindingViews.find(rootView, R.id.tab_layout),
                BindingViews.find(rootView, R.id.view_pager));
    }

    /**
     * inflate attaches only when attachToParent is true, and that path dereferences parent.
     * Otherwise parent may be null and only lends its layout params.
     */
    @NonNull
    public static TabPagerBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_pager4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
