package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.weiget.StatusPageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a FrameLayout root with a RecyclerView and a StatusPageView. Nothing here looks views up,
 * and the constructor does not check for null, so callers must pass real views.
 */
public final class StatusListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final StatusPageView statusPage;

  public StatusListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull StatusPageView statusPage) {
    this.rootView = rootView;
    this.list = list;
    this.statusPage = statusPage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
