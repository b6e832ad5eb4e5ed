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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.maker.PhotoMakerView;

/**
 * Views of the layout this binding is inflated from, under the names its callers read.
 */
public final class PuzzleWallpaperBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final PhotoMakerView makerView;

    @NonNull
    public final AppCompatTextView tvSave;

    public PuzzleWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer, @NonNull FrameLayout flLoading, @NonNull AppCompatImageView ivClose, @NonNull PhotoMakerView makerView, @NonNull AppCompatTextView tvSave) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.flLoading = flLoading;
        this.ivClose = ivClose;
        this.makerView = makerView;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PuzzleWallpaperBinding bind(@NonNull View rootView) {
        return new PuzzleWallpaperBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.flLoading),
                BindingViews.find(rootView, R.id.ivClose),
                BindingViews.find(rootView, R.id.makerView),
                BindingViews.find(rootView, R.id.tvSave));
    }

    @NonNull
    public static PuzzleWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.puzzle_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
