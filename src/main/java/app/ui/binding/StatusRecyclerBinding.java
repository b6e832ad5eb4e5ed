/*
 * Binds a RelativeLayout root holding a recycler view and a StatusPageView; bind resolves both
 * children by id from a root that is already inflated.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

public final class StatusRecyclerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusPageView statusPage;

  public StatusRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull StatusPageView statusPage) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.statusPage = statusPage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

    @NonNull
    public static StatusRecyclerBinding bind(@NonNull View rootView) {
        // The recycler is found under the id recycler_view. The root must be a RelativeLayout, or
        // the cast throws ClassCastException.
        return new StatusRecyclerBinding((RelativeLayout) rootView,
                BindingViews.find(rootView, R.id.recycler_view),
                BindingViews.find(rootView, R.id.statusPage));
    }
}
