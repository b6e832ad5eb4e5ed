package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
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
public final class WallpaperPackFragmentPreivewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final AppCompatImageView ivSetup;

  @NonNull
  public final AppCompatImageView ivUnlock;

  @NonNull
  public final FrameLayout layoutPreviewGuid;

  @NonNull
  public final LinearLayoutCompat llFindMore;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final View loadingView;

  @NonNull
  public final StatusPageView statusView;

  @NonNull
  public final WallpaperLayout wallpaperLayout;

  public WallpaperPackFragmentPreivewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView shareImage,
      @NonNull AppCompatImageView favoriteImage, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayoutCompat actionBar, @NonNull ProgressBar loadingBar,
      @NonNull View divider, @NonNull StatusPageView statusPage,
      @NonNull WallpaperLayout wallpaperLayout) {
    this.root = rootView;
    this.ivPreview = backImage;
    this.ivSetup = shareImage;
    this.ivUnlock = favoriteImage;
    this.layoutPreviewGuid = contentFrame;
    this.llFindMore = actionBar;
    this.loadingBar = loadingBar;
    this.loadingView = divider;
    this.statusView = statusPage;
    this.wallpaperLayout = wallpaperLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root, which is the view that gets attached or set as content.
    return root;
  }

    @NonNull
    public static WallpaperPackFragmentPreivewBinding bind(@NonNull View rootView) {
        return new WallpaperPackFragmentPreivewBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.ivPreview),
                BindingViews.find(rootView, R.id.ivSetup),
                BindingViews.find(rootView, R.id.ivUnlock),
                BindingViews.find(rootView, R.id.layoutPreviewGuid),
                BindingViews.find(rootView, R.id.llFindMore),
                BindingViews.find(rootView, R.id.loading_bar),
                BindingViews.find(rootView, R.id.loading_view),
                BindingViews.find(rootView, R.id.statusView),
                BindingViews.find(rootView, R.id.wallpaperLayout));
    }

    @NonNull
    public static WallpaperPackFragmentPreivewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.wallpaper_pack_fragment_preivew, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
