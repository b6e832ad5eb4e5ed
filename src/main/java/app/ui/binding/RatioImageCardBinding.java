/*
 * Binds the item_mix_wallpaper layout, a CardView whose children are a mark image and a
 * RatioImageView preview. inflate builds the views and defers to bind, which casts the root and
 * passes each id to BindingViews.find.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.bralerix.widget.RatioImageView;

import androidx.viewbinding.ViewBinding;

public final class RatioImageCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView ivMark;

  @NonNull
  public final RatioImageView previewIV;

  public RatioImageCardBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivMark,
      @NonNull RatioImageView previewIV) {
    this.rootView = rootView;
    this.ivMark = ivMark;
    this.previewIV = previewIV;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static RatioImageCardBinding bind(@NonNull View rootView) {
        // Arguments go in constructor order, ivMark then previewIV, since each lookup fills the
        // parameter in that position. The CardView cast runs before either lookup.
        return new RatioImageCardBinding((CardView) rootView,
                BindingViews.find(rootView, R.id.ivMark),
                BindingViews.find(rootView, R.id.previewIV));
    }

    @NonNull
    public static RatioImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the returned view is the card itself, as bind expects. parent
        // only shapes layout params unless attachToParent is true, in which case it must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.item_mix_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
