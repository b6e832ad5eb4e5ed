/*
 * Holds the views of the tab_pager layout and offers two ways to get them. inflate creates the
 * layout and passes its root to bind. bind casts that root, looks up each child by id and hands
 * all of them to the constructor. The binding only stores references; setting up the tabs and
 * pages is done by whoever owns it.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bralerix.ui.weiget.StatusPageView;

import androidx.viewbinding.ViewBinding;

/**
 * ConstraintLayout root with a status page, two frames, a list, and tabs over a ViewPager2.
 * appMore is a plain ImageView, while ivExpand and ivPartnerEntry are AppCompatImageView.
 */
public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appMore;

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

  @NonNull
  public final FrameLayout tabContainer;

  /**
   * Filled from the id tab_layout, whose snake-case spelling differs from this field's name, so
   * the layout's element carries that id.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Ten views are stored without checks. tabLayout and viewPager2 are held as separate fields;
   * nothing here connects them, so linking tabs to pages is left to the caller.
   */
  public TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appMore,
      @NonNull StatusPageView categoryStatusView, @NonNull FrameLayout flExpand,
      @NonNull AppCompatImageView ivExpand, @NonNull AppCompatImageView ivPartnerEntry,
      @NonNull RecyclerView rvTabExpand, @NonNull FrameLayout tabContainer,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appMore = appMore;
    this.categoryStatusView = categoryStatusView;
    this.flExpand = flExpand;
    this.ivExpand = ivExpand;
    this.ivPartnerEntry = ivPartnerEntry;
    this.rvTabExpand = rvTabExpand;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Arguments follow the constructor's parameter order, since each lookup's result type is taken
     * from the parameter it fills. Swapping two lines changes which field receives which view.
     */
    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        // The ConstraintLayout cast is the first argument, so a root of another type fails before
        // any view is looked up.
        return new TabPagerBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.appMore),
                BindingViews.find(rootView, R.id.categoryStatusView),
                BindingViews.find(rootView, R.id.flExpand),
                BindingViews.find(rootView, R.id.ivExpand),
                BindingViews.find(rootView, R.id.ivPartnerEntry),
                BindingViews.find(rootView, R.id.rvTabExpand),
                BindingViews.find(rootView, R.id.tabContainer),
                BindingViews.find(rootView, R.id.tab_layout),
                BindingViews.find(rootView, R.id.viewPager2));
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached makes the returned view the ConstraintLayout root that bind casts.
        // If attachToParent is true, the root is appended as parent's last child, so parent must
        // not be null then.
        View root = inflater.inflate(R.layout.tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
