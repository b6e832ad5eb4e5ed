/*
 * Binds a RelativeLayout root that holds one image view, inflated from R.layout.theme_list_item.
 * inflate creates the root detached and adds it to parent when attachToParent is true. bind casts
 * the root and finds the image by R.id.imageView, and getRoot returns the RelativeLayout.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class RelativeImageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;



    public RelativeImageBinding(@NonNull RelativeLayout rootView,  @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;

        this.imageView = imageView;

    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Throws ClassCastException unless rootView is a RelativeLayout. The cast runs before the id
     * lookup.
     */
    @NonNull
    public static RelativeImageBinding bind(@NonNull View rootView) {
        return new RelativeImageBinding((RelativeLayout) rootView,
                BindingViews.find(rootView, R.id.imageView));
    }

    @NonNull
    public static RelativeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the inflated root itself. parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.theme_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
