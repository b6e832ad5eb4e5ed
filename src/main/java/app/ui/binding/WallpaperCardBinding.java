/*
 * Binds the wallpaper_card layout, a RatioCardView holding an image and a WallpaperLayout. inflate
 * creates the views unattached and passes the root to bind, which casts it and fetches both
 * children by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.kk.wallpaper.pack.view.WallpaperLayout;
import com.bralerix.widget.RatioCardView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a RatioCardView holding image and wallpaperView. To add this layout to a parent,
 * add getRoot(), which is the card itself.
 */
public final class WallpaperCardBinding implements ViewBinding {
  @NonNull
  public final RatioCardView rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final WallpaperLayout wallpaperView;

  public WallpaperCardBinding(@NonNull RatioCardView rootView, @NonNull AppCompatImageView image,
      @NonNull WallpaperLayout wallpaperView) {
    this.rootView = rootView;
    this.image = image;
    this.wallpaperView = wallpaperView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperCardBinding bind(@NonNull View rootView) {
    // A root that is not a RatioCardView throws ClassCastException at the cast, which runs before
    // either lookup.
    return new WallpaperCardBinding((RatioCardView) rootView, BindingViews.find(rootView, R.id.image),
        BindingViews.find(rootView, R.id.wallpaperView));
  }

  @NonNull
  public static WallpaperCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallpaper_card, parent, false);
    // When attachToParent is true, the card is appended after parent's existing children, so
    // parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
