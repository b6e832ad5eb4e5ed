/*
 * Holds typed references to eight views of a card layout: the ConstraintLayout root, a card, three
 * image views, two frames and a title text. Nothing here finds or inflates views; the caller
 * passes each one to the constructor, and getRoot returns the root given there.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageRight;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Stores each reference as given; the NonNull annotations are lint hints only and are not
   * checked at run time.
   */
  public CardContentBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView imageView, @NonNull FrameLayout topFrame,
      @NonNull FrameLayout bottomFrame, @NonNull AppCompatImageView imageLeft,
      @NonNull AppCompatImageView imageRight, @NonNull AppCompatTextView titleText) {
    this.root = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
