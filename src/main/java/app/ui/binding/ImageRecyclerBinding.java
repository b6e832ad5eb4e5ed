package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a RelativeLayout root, its recycler view and its two image views. All of them are fixed when the binding is
 * built.
 */
public final class ImageRecyclerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  public ImageRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
