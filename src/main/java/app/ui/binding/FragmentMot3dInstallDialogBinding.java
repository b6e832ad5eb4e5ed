package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;

/**
 * View binding for a linear layout holding an ad container, a progress bar and two texts.
 */
public final class FragmentMot3dInstallDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AdContainerView adContainer;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final AppCompatTextView setAsLockscreenTV;
    @NonNull
    public final AppCompatTextView setAsWallpaperTV;

    /**
     * setAsLockscreenTV and setAsWallpaperTV have the same type, so their order here decides which
     * field gets which view.
     */
    public FragmentMot3dInstallDialogBinding(@NonNull LinearLayout root, @NonNull AdContainerView adContainer, @NonNull ProgressBar loadingBar, @NonNull AppCompatTextView setAsLockscreenTV, @NonNull AppCompatTextView setAsWallpaperTV) {
        this.root = root;
        this.adContainer = adContainer;
        this.loadingBar = loadingBar;
        this.setAsLockscreenTV = setAsLockscreenTV;
        this.setAsWallpaperTV = setAsWallpaperTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMot3dInstallDialogBinding bind(@NonNull View rootView) {
        return new FragmentMot3dInstallDialogBinding((LinearLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.loading_bar),
                BindingViews.find(rootView, R.id.setAsLockscreenTV),
                BindingViews.find(rootView, R.id.setAsWallpaperTV));
    }

    @NonNull
    public static FragmentMot3dInstallDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mot3d_install_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
