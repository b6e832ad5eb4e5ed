/*
 * Binds the ratio_image layout, a FrameLayout root holding an icon and a RatioImageView; inflate
 * produces the view, and bind resolves both children by id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioImageView;

public final class RatioImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RatioImageView ratioImageView;

  public RatioImageBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull RatioImageView ratioImageView) {
    this.root = rootView;
    this.icon = icon;
    this.ratioImageView = ratioImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

    @NonNull
    public static RatioImageBinding bind(@NonNull View rootView) {
        // The root is cast to FrameLayout first, so a different root type throws
        // ClassCastException before either lookup.
        return new RatioImageBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.icon),
                BindingViews.find(rootView, R.id.ratioImageView));
    }

    @NonNull
    public static RatioImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params during inflation. The root is added to it afterwards
        // only when attachToParent is true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.ratio_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
