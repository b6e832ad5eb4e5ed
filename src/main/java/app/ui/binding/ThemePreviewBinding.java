package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaberia.diy.theme.preview.KeyboardViewLayout;
import com.bralerix.plugin.ad.AdContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a theme preview screen: keyboard view, preview image, action button, ad slot, a frame, and
 * a nested IncludeButtonBinding.
 */
public final class ThemePreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AdContainerView adContainer;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final KeyboardViewLayout keyboardView;
    @NonNull
    public final AppCompatImageView previewImage;
    @NonNull
    public final IncludeButtonBinding contentBinding;

    /**
     * The nested binding is stored as given, so its views are reached through contentBinding, not
     * as fields here. Argument order also differs from field order.
     */
    public ThemePreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AdContainerView adContainer,
            @NonNull AppCompatButton actionButton,
            @NonNull AppCompatImageView previewImage, @NonNull KeyboardViewLayout keyboardView,
            @NonNull FrameLayout container, @NonNull IncludeButtonBinding contentBinding) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.actionButton = actionButton;
        this.previewImage = previewImage;
        this.keyboardView = keyboardView;
        this.container = container;
        this.contentBinding = contentBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
