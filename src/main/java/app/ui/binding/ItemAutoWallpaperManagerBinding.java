package app.ui.binding;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.bralerix.widget.RatioImageView;

/**
 * Views of the layout this binding is inflated from, under the names its callers read.
 */
public final class ItemAutoWallpaperManagerBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivMark;

    @NonNull
    public final RatioImageView previewIV;

    public ItemAutoWallpaperManagerBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivMark, @NonNull RatioImageView previewIV) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivMark = ivMark;
        this.previewIV = previewIV;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAutoWallpaperManagerBinding bind(@NonNull View rootView) {
        return new ItemAutoWallpaperManagerBinding((CardView) rootView,
                BindingViews.find(rootView, R.id.ivDelete),
                BindingViews.find(rootView, R.id.ivMark),
                BindingViews.find(rootView, R.id.previewIV));
    }

    @NonNull
    public static ItemAutoWallpaperManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_auto_wallpaper_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
