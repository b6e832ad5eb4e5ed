package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.kk.wallpaper.pack.view.WallpaperLayout;
import com.bralerix.widget.RatioCardView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a RatioCardView holding image and wallpaperLayout. To add this layout to a parent,
 * add getRoot(), which is the card itself.
 */
public final class WallpaperCardBinding implements ViewBinding {
  @NonNull
  public final RatioCardView rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final WallpaperLayout wallpaperLayout;

  public WallpaperCardBinding(@NonNull RatioCardView rootView, @NonNull AppCompatImageView image,
      @NonNull WallpaperLayout wallpaperLayout) {
    this.rootView = rootView;
    this.image = image;
    this.wallpaperLayout = wallpaperLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
