package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bralerix.plugin.ad.AdContainerView;

/**
 * Views of the layout this binding is inflated from, under the names its callers read.
 */
public final class ActivityPuzzleWallpaperResultBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final AppCompatImageView bgPreview;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivResult;

    @NonNull
    public final AppCompatTextView tvApply;

    public ActivityPuzzleWallpaperResultBinding(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer, @NonNull AppCompatImageView bgPreview, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivResult, @NonNull AppCompatTextView tvApply) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.bgPreview = bgPreview;
        this.ivClose = ivClose;
        this.ivResult = ivResult;
        this.tvApply = tvApply;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPuzzleWallpaperResultBinding bind(@NonNull View rootView) {
        return new ActivityPuzzleWallpaperResultBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.bgPreview),
                BindingViews.find(rootView, R.id.ivClose),
                BindingViews.find(rootView, R.id.ivResult),
                BindingViews.find(rootView, R.id.tvApply));
    }

    @NonNull
    public static ActivityPuzzleWallpaperResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_puzzle_wallpaper_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
