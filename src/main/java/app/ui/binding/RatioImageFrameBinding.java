/*
 * Binds the ratio_image_frame layout, a RatioFrameLayout root holding one ImageView of id
 * imageView. inflate builds the tree and attaches it on request. bind then casts the root and
 * finds the image.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioFrameLayout;

public final class RatioImageFrameBinding implements ViewBinding {
    @NonNull public final RatioFrameLayout root;

    @NonNull public final ImageView imageView;

    public RatioImageFrameBinding(
        @NonNull RatioFrameLayout root,
        @NonNull ImageView imageView
    ) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    @NonNull public final View getRoot() { return root; }

    @NonNull
    public static RatioImageFrameBinding bind(@NonNull View rootView) {
        // A root that is not a RatioFrameLayout fails the cast with ClassCastException.
        return new RatioImageFrameBinding((RatioFrameLayout) rootView,
                BindingViews.find(rootView, R.id.imageView));
    }

    @NonNull
    public static RatioImageFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies LayoutParams here; with attachToParent true, the addView below
        // needs it non-null.
        View root = inflater.inflate(R.layout.ratio_image_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
