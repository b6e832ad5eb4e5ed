/*
 * Binds the frame_image layout, a FrameLayout holding one image view with id iconImage. inflate
 * creates the tree and adds it to parent only when asked. bind casts the root and finds the child.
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

public final class FrameImageBinding implements ViewBinding {
    @NonNull public final FrameLayout root;

    @NonNull public final AppCompatImageView iconImage;

    public FrameImageBinding(
        @NonNull FrameLayout root,
        @NonNull AppCompatImageView iconImage
    ) {
        this.root = root;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull public final View getRoot() { return root; }

    @NonNull
    public static FrameImageBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the layout root is not a FrameLayout.
        return new FrameImageBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.iconImage));
    }

    @NonNull
    public static FrameImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used here only for LayoutParams; with attachToParent true, the addView call
        // below needs it non-null.
        View root = inflater.inflate(R.layout.frame_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
