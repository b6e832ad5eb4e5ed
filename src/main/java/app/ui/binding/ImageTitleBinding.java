/*
 * Binds the cool_font_list_item layout: a RelativeLayout root with two image views and a title
 * text. inflate creates the view and passes it to bind, which fetches each child by id through
 * BindingViews.find.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ImageTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatImageView imageA;

  @NonNull
  public final AppCompatImageView imageB;

  @NonNull
  public final AppCompatTextView titleText;

  public ImageTitleBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView imageA,
      @NonNull AppCompatImageView imageB, @NonNull AppCompatTextView titleText) {
    this.root = rootView;
    this.imageA = imageA;
    this.imageB = imageB;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ImageTitleBinding bind(@NonNull View rootView) {
    // The root must be a RelativeLayout; the cast is the first argument, so a wrong type throws
    // ClassCastException before any lookup runs.
    return new ImageTitleBinding((RelativeLayout) rootView, BindingViews.find(rootView, R.id.imageA),
        BindingViews.find(rootView, R.id.imageB), BindingViews.find(rootView, R.id.titleText));
  }

  @NonNull
  public static ImageTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cool_font_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
