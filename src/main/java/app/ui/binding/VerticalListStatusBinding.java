/*
 * Holds a ConstraintLayout root, a VerticalRecyclerView and a StatusPageView passed in by the
 * caller; there is no lookup or inflation here, and getRoot returns the stored root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.VerticalRecyclerView;
import com.bralerix.ui.weiget.StatusPageView;

public final class VerticalListStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final VerticalRecyclerView recyclerView;

  @NonNull
  public final StatusPageView statusPage;

  public VerticalListStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalRecyclerView recyclerView, @NonNull StatusPageView statusPage) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.statusPage = statusPage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
