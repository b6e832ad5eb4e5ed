package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kk.wallpaper.pack.view.WallpaperLayout;
import com.bralerix.ui.weiget.StatusPageView;

/**
 * Holds the views of the wallpaper pack screen: action images, content frame, action bar, loading
 * bar, divider, status page and wallpaper layout. Fields are final, so a re-inflated layout needs
 * a new binding.
 */
public final class WallpaperPackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final AppCompatImageView favoriteImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final View divider;

  @NonNull
  public final StatusPageView statusPage;

  @NonNull
  public final WallpaperLayout wallpaperLayout;

  public WallpaperPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView shareImage,
      @NonNull AppCompatImageView favoriteImage, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayoutCompat actionBar, @NonNull ProgressBar loadingBar,
      @NonNull View divider, @NonNull StatusPageView statusPage,
      @NonNull WallpaperLayout wallpaperLayout) {
    this.root = rootView;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.favoriteImage = favoriteImage;
    this.contentFrame = contentFrame;
    this.actionBar = actionBar;
    this.loadingBar = loadingBar;
    this.divider = divider;
    this.statusPage = statusPage;
    this.wallpaperLayout = wallpaperLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root, which is the view that gets attached or set as content.
    return root;
  }
}
