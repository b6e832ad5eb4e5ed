/*
 * Binds the item_mix_daily_top_child layout, a CardView root with an icon and a RatioImageView.
 * inflate creates the tree detached and optionally adds it to parent, then bind looks up both
 * children by ID.
 */
package app.ui.binding;

import com.ikeyboard.theme.pink.rgb.heart.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioImageView;

public final class RatioImageCardBinding2 implements ViewBinding {
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final RatioImageView image;

    @NonNull
    public final CardView root;

    public RatioImageCardBinding2(@NonNull CardView root, @NonNull AppCompatImageView icon,
            @NonNull RatioImageView image) {
        this.root = root;
        this.icon = icon;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RatioImageCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the layout root rather than parent, which the CardView cast
        // in bind relies on. attachToParent true therefore needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_mix_daily_top_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatioImageCardBinding2 bind(@NonNull View rootView) {
        // BindingViews is written with its full package name because this file does not import it.
        return new RatioImageCardBinding2((CardView) rootView,
                ads.binding.BindingViews.find(rootView, R.id.icon),
                ads.binding.BindingViews.find(rootView, R.id.image));
    }
}
