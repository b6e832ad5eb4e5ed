/*
 * Wraps a single Space view as a ViewBinding whose root is that Space. There are no child views
 * and no bind or inflate method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SpaceBinding implements ViewBinding {
  @NonNull
  public final Space rootView;

  public SpaceBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
