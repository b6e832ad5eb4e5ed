/*
 * Inflates or binds theme_preview and keeps its ad container, action button, back image, keyboard
 * view layout, footer frame and a nested download progress binding. bind casts the root to
 * ConstraintLayout and resolves five children by id through BindingViews.find. It then builds the
 * nested binding by running DownloadProgressBinding.bind on the view under R.id.progress_bar.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaberia.diy.theme.preview.KeyboardViewLayout;
import com.bralerix.plugin.ad.AdContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a theme preview screen: keyboard view, preview image, action button, ad slot, a frame, and
 * a nested DownloadProgressBinding.
 */
public final class ThemePreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AdContainerView adContainer;
    @NonNull
    public final AppCompatButton btnAction;
    @NonNull
    public final FrameLayout footerLayout;
    /**
     * Typed as KeyboardViewLayout, so the view under R.id.keyboardView must be of that class for
     * bind to succeed.
     */
    @NonNull
    public final KeyboardViewLayout keyboardView;
    @NonNull
    public final AppCompatImageView ivBack;
    /**
     * A binding object, not a ProgressBar. Its root is the view with id progress_bar, and that
     * view's children are reached through it.
     */
    @NonNull
    public final DownloadProgressBinding progressBar;

    /**
     * The nested binding is stored as given, so its views are reached through progressBar, not
     * as fields here. Argument order also differs from field order.
     */
    public ThemePreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AdContainerView adContainer,
            @NonNull AppCompatButton btnAction,
            @NonNull AppCompatImageView ivBack, @NonNull KeyboardViewLayout keyboardView,
            @NonNull FrameLayout footerLayout, @NonNull DownloadProgressBinding progressBar) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnAction = btnAction;
        this.ivBack = ivBack;
        this.keyboardView = keyboardView;
        this.footerLayout = footerLayout;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ThemePreviewBinding bind(@NonNull View rootView) {
        // The nested bind is the last argument, so it runs only after the root cast and the five
        // outer lookups succeed.
        return new ThemePreviewBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.btnAction),
                BindingViews.find(rootView, R.id.ivBack),
                BindingViews.find(rootView, R.id.keyboardView),
                BindingViews.find(rootView, R.id.footerLayout),
                DownloadProgressBinding.bind(BindingViews.find(rootView, R.id.progress_bar)));
    }

    /**
     * The root is inflated unattached so parent only supplies layout params. With attachToParent
     * true it is then added, so parent must be non-null.
     */
    @NonNull
    public static ThemePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.theme_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
