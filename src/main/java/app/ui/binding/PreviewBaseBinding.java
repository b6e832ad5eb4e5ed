/*
 * Declares the shared fields of a data-binding class for a preview layout: a frame, three images,
 * a progress bar, three texts and a divider. It is abstract and extends ViewDataBinding, so a
 * concrete subclass must supply the binding logic and pass the found views to this constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PreviewBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageCenter;

  @NonNull
  public final AppCompatImageView imageRight;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final View divider;

  public PreviewBaseBinding(Object _bindingComponent, View _root, FrameLayout frame,
      AppCompatImageView imageLeft, AppCompatImageView imageCenter, AppCompatImageView imageRight,
      ProgressBar progressBar, AppCompatTextView textOne, AppCompatTextView textTwo,
      AppCompatTextView textThree, View divider) {
    // The final 0 is ViewDataBinding's count of observable local fields, so this base registers no
    // observed fields of its own.
    super(_bindingComponent, _root, 0);
    this.frame = frame;
    this.imageLeft = imageLeft;
    this.imageCenter = imageCenter;
    this.imageRight = imageRight;
    this.progressBar = progressBar;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.divider = divider;
  }
}
