package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.ui.weiget.StatusPageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the profile header views and a ViewPager2 for its pages. group is a ConstraintLayout
 * Group, which sets the visibility of all its referenced views together.
 */
public final class ProfileViewPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatImageView imageA;

  @NonNull
  public final AppCompatImageView imageB;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final Group group;

  @NonNull
  public final StatusPageView statusPage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View divider;

  public ProfileViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull AppCompatImageView imageA,
      @NonNull AppCompatImageView imageB, @NonNull ViewPager2 viewPager, @NonNull Group group,
      @NonNull StatusPageView statusPage, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView subtitleText, @NonNull View divider) {
    this.root = rootView;
    this.avatar = avatar;
    this.imageA = imageA;
    this.imageB = imageB;
    this.viewPager = viewPager;
    this.group = group;
    this.statusPage = statusPage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root to attach or set as content.
    return root;
  }
}
