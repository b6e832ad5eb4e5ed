package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.widget.RatioImageView;

import androidx.viewbinding.ViewBinding;

/**
 * A wallpaper card of the management list: the preview, its type mark and the delete icon. The
 * card root has the id cardRoot, so it is also bound under that name.
 */
public final class ImageGridCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final CardView cardRoot;
    
    @NonNull
    public final AppCompatImageView ivDelete;
    
    @NonNull
    public final AppCompatImageView ivMark;
    
    @NonNull
    public final RatioImageView previewIV;
    
    /**
     * ivDelete and ivMark share a type, so swapping them still compiles but binds the wrong images.
     */
    public ImageGridCardBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivMark, @NonNull RatioImageView previewIV) {
        this.rootView = rootView;
        this.cardRoot = rootView;
        this.ivDelete = ivDelete;
        this.ivMark = ivMark;
        this.previewIV = previewIV;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageGridCardBinding bind(@NonNull View rootView) {
        return new ImageGridCardBinding((CardView) rootView,
                BindingViews.find(rootView, R.id.ivDelete),
                BindingViews.find(rootView, R.id.ivMark),
                BindingViews.find(rootView, R.id.previewIV));
    }

    @NonNull
    public static ImageGridCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.manager_wallpaper_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
