package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioImageView;

/**
 * Holds a FrameLayout root with an icon and a RatioImageView. All views are fixed at construction.
 */
public final class RatioImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RatioImageView image;

  public RatioImageBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull RatioImageView image) {
    this.root = rootView;
    this.icon = icon;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
