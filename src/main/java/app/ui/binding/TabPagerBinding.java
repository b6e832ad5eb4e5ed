package app.ui.binding;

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
 * imageIcon is a plain ImageView, while imageLeft and imageRight are AppCompatImageView.
 */
public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final StatusPageView statusPage;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Ten views are stored without checks. tabLayout and viewPager are held as separate fields;
   * nothing here connects them, so linking tabs to pages is left to the caller.
   */
  public TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageIcon,
      @NonNull StatusPageView statusPage, @NonNull FrameLayout frameTop,
      @NonNull AppCompatImageView imageLeft, @NonNull AppCompatImageView imageRight,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout frameContent,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.statusPage = statusPage;
    this.frameTop = frameTop;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.recyclerView = recyclerView;
    this.frameContent = frameContent;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
