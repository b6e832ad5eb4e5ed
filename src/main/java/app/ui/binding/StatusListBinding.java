/*
 * Binds the status_list layout, a FrameLayout holding a RecyclerView and a StatusPageView. inflate
 * creates the views and calls bind, which casts the root and looks up list and statusPage by id.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.weiget.StatusPageView;

import androidx.viewbinding.ViewBinding;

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

    @NonNull
    public static StatusListBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout throws ClassCastException from the cast before either
        // lookup.
        return new StatusListBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.list),
                BindingViews.find(rootView, R.id.statusPage));
    }

    @NonNull
    public static StatusListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached, so bind gets the FrameLayout and not parent. Appending
        // happens only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.status_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
