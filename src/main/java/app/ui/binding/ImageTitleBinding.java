package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a RelativeLayout root with two images and a title text. All views are final and non-null.
 */
public final class ImageTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatImageView imageA;

  @NonNull
  public final AppCompatImageView imageB;

  @NonNull
  public final AppCompatTextView titleText;

  public ImageTitleBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView imageA,
      @NonNull AppCompatImageView imageB, @NonNull AppCompatTextView titleText) {
    this.root = rootView;
    this.imageA = imageA;
    this.imageB = imageB;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
