/*
 * Binds the divided_image layout: a FrameLayout root, an image view and a background view, each
 * fetched by id through BindingViews.find. inflate creates the hierarchy detached, attaches it to
 * parent only on request, and then runs bind on its root.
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

public final class DividedImageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final View viewBg;

    public DividedImageBinding(@NonNull FrameLayout frameLayout,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull View view) {
        this.frameLayout = frameLayout;
        this.image = appCompatImageView;
        this.viewBg = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return frameLayout;
    }

    @NonNull
    public static DividedImageBinding bind(@NonNull View rootView) {
        // rootView must be a FrameLayout, or the cast throws a ClassCastException; the ids image
        // and viewBg are passed to BindingViews.find in constructor order.
        return new DividedImageBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.image),
                BindingViews.find(rootView, R.id.viewBg));
    }

    @NonNull
    public static DividedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.divided_image, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
