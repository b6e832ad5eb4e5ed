/*
 * Wraps linear_image_text2, a LinearLayout root holding an image, a nested LinearLayout and a text
 * view. inflate builds the tree and hands it to bind, which casts the root and fetches the three
 * children by id through BindingViews.find.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class LinearImageTextBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView icon;
    /**
     * Shares LinearLayout with rootView but is bound separately from R.id.linearTwo. Swapping it
     * with the root argument in the constructor still compiles.
     */
    @NonNull
    public final LinearLayout linearTwo;
    @NonNull
    public final AppCompatTextView text;

    public LinearImageTextBinding2(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView icon, @NonNull LinearLayout linearTwo,
            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.linearTwo = linearTwo;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearImageTextBinding2 bind(@NonNull View rootView) {
        // Lookups run in constructor order: icon, linearTwo, text. The root cast runs before all
        // of them.
        return new LinearImageTextBinding2((LinearLayout) rootView,
                BindingViews.find(rootView, R.id.icon),
                BindingViews.find(rootView, R.id.linearTwo),
                BindingViews.find(rootView, R.id.text));
    }

    /**
     * With attachToParent true the root is added before bind, so parent must not be null.
     */
    @NonNull
    public static LinearImageTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.linear_image_text2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
