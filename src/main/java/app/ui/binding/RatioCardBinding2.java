/*
 * Binds R.layout.ratio_card2, whose root is a RatioCardView holding an ivContent image. inflate
 * creates the tree and delegates to bind, which casts the root and finds the image through
 * BindingViews.find.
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
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioCardView;

public final class RatioCardBinding2 implements ViewBinding {

    @NonNull
    public final RatioCardView rootView;

    @NonNull
    public final AppCompatImageView ivContent;

    public RatioCardBinding2(@NonNull RatioCardView rootView, @NonNull AppCompatImageView ivContent) {
        this.rootView = rootView;
        this.ivContent = ivContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The root must be a RatioCardView, or the cast throws ClassCastException before any child
     * lookup happens.
     */
    @NonNull
    public static RatioCardBinding2 bind(@NonNull View rootView) {
        return new RatioCardBinding2((RatioCardView) rootView,
                BindingViews.find(rootView, R.id.ivContent));
    }

    /**
     * attachToRoot false keeps the parent's layout params without attaching the view. addView runs
     * only for attachToParent true, and parent must then be non-null.
     */
    @NonNull
    public static RatioCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ratio_card2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
