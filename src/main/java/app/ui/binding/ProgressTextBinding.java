/*
 * Wraps a ConstraintLayout holding a progress bar and a label in a ViewBinding, built either
 * directly or by bind from an inflated root.
 */
package app.ui.binding;

import android.view.View;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * ConstraintLayout root with a progressBar bar and a progressText view. Nothing here links them, so each must
 * be updated by the caller.
 */
public final class ProgressTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView progressText;

  public ProgressTextBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView progressText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks the bar up under R.id.progressBar, in camel case, and the label under R.id.progressText.
   * The root is cast to ConstraintLayout first, so a root of another type fails before any lookup.
   */
  @NonNull
  public static ProgressTextBinding bind(@NonNull View rootView) {
    return new ProgressTextBinding((ConstraintLayout) rootView,
        BindingViews.find(rootView, R.id.progressBar),
        BindingViews.find(rootView, R.id.progressText));
  }
}
