package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bralerix.plugin.ad.AdContainerView;

/**
 * Views of the layout this binding is inflated from, under the names its callers read.
 */
public final class DialogWallpaperSetBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final AppCompatTextView bothButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView screenLockButton;

    @NonNull
    public final AppCompatTextView wallpaperButton;

    public DialogWallpaperSetBinding(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer, @NonNull AppCompatTextView bothButton, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView screenLockButton, @NonNull AppCompatTextView wallpaperButton) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.bothButton = bothButton;
        this.progressBar = progressBar;
        this.screenLockButton = screenLockButton;
        this.wallpaperButton = wallpaperButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWallpaperSetBinding bind(@NonNull View rootView) {
        return new DialogWallpaperSetBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.bothButton),
                BindingViews.find(rootView, R.id.progress_bar),
                BindingViews.find(rootView, R.id.screenLockButton),
                BindingViews.find(rootView, R.id.wallpaperButton));
    }

    @NonNull
    public static DialogWallpaperSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_wallpaper_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
