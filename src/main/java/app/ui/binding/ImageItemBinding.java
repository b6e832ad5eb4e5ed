/*
 * Wraps a RelativeLayout root and the one ImageView beneath it. bind casts the given root, so it
 * must be a RelativeLayout, and passes the id appMore to BindingViews.find for the image.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * Item with a single image; relativeLayout, not appMore, is the root returned.
 */
public final class ImageItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final ImageView appMore;

    public ImageItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView appMore) {
        this.relativeLayout = relativeLayout;
        this.appMore = appMore;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return relativeLayout;
    }

    @NonNull
    public static ImageItemBinding bind(@NonNull View rootView) {
        // A root of any other type makes this cast throw a ClassCastException before the image is
        // looked up.
        return new ImageItemBinding((RelativeLayout) rootView,
                BindingViews.find(rootView, R.id.appMore));
    }
}
