/*
 * Binds the item_mix_list_group layout, a RelativeLayout holding a RecyclerView and a text view.
 * inflate creates the views, optionally appends the root to parent, then calls bind, so both paths
 * build the binding the same way.
 */
package app.ui.binding;

import com.ikeyboard.theme.pink.rgb.heart.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView text;

  public RecyclerTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag is handled here rather than by the inflater, so bind always receives the
        // RelativeLayout root. A true flag with a null parent throws on addView.
        View root = inflater.inflate(R.layout.item_mix_list_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerTextBinding bind(@NonNull View rootView) {
        // The cast to RelativeLayout is evaluated before either lookup.
        return new RecyclerTextBinding((RelativeLayout) rootView,
                ads.binding.BindingViews.find(rootView, R.id.recyclerView),
                ads.binding.BindingViews.find(rootView, R.id.text));
    }
}
