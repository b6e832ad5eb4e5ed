/*
 * Binds the item_mix_vertical_list_title_group layout, a LinearLayout root with a recycler view
 * and a title text; inflate is the only way to build a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.pink.rgb.heart.R;

public final class TitleGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  public TitleGroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleText) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TitleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The view is never attached to parent here. parent, which may be null, only supplies layout
    // params, and adding the root is left to the caller.
    View root = inflater.inflate(R.layout.item_mix_vertical_list_title_group, parent, false);
    // id follows the current lookup. A missing recycler is reported by its own name and the title
    // is then not searched; a missing title is reported as R.id.tvTitle.
    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
    if (recyclerView != null) {
      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText != null) {
        return new TitleGroupBinding((LinearLayout) root, recyclerView, titleText);
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
