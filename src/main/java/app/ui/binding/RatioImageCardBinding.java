package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.bralerix.widget.RatioImageView;

import androidx.viewbinding.ViewBinding;

/**
 * CardView root holding an AppCompatImageView and a RatioImageView. The fields are final and set
 * once, and the constructor does not check them for null.
 */
public final class RatioImageCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RatioImageView ratioImage;

  public RatioImageCardBinding(@NonNull CardView rootView, @NonNull AppCompatImageView image,
      @NonNull RatioImageView ratioImage) {
    this.rootView = rootView;
    this.image = image;
    this.ratioImage = ratioImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
