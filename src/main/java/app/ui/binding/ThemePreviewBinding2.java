/*
 * Binds the activity_diy_part_save layout: a ConstraintLayout root with an ad container, action
 * and save buttons, back controls, a frame container, a keyboard preview view and a nested
 * progress layout. inflate builds the tree, attaches it on request and calls bind. bind finds each
 * child by id and wraps the progress_bar view in a DownloadProgressBinding. The constructor only
 * stores what it is given.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaberia.diy.theme.preview.KeyboardViewLayout;
import com.bralerix.plugin.ad.AdContainerView;

public final class ThemePreviewBinding2 implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final AdContainerView adContainer;
    @NonNull public final AppCompatButton btnAction;
    @NonNull public final LinearLayout btnBack;
    @NonNull public final AppCompatTextView btnSaveNow;
    @NonNull public final FrameLayout frameContainer;
    @NonNull public final AppCompatImageView ivBack;
    @NonNull public final KeyboardViewLayout keyboardView;
    @NonNull public final LinearLayout llBackGroup;
    /**
     * A nested binding, not a view. It is bound on the view with id progress_bar, and the progress
     * views themselves are reached through it.
     */
    @NonNull public final DownloadProgressBinding progressBar;

    /**
     * btnBack and llBackGroup are both LinearLayout, so swapping them still compiles. Keep
     * the declared argument order.
     */
    public ThemePreviewBinding2(
        @NonNull ConstraintLayout root,
        @NonNull AdContainerView adContainer,
        @NonNull AppCompatButton btnAction,
        @NonNull LinearLayout btnBack,
        @NonNull AppCompatTextView btnSaveNow,
        @NonNull FrameLayout frameContainer,
        @NonNull AppCompatImageView ivBack,
        @NonNull KeyboardViewLayout keyboardView,
        @NonNull LinearLayout llBackGroup,
        @NonNull DownloadProgressBinding progressBar
    ) {
        this.root = root;
        this.adContainer = adContainer;
        this.btnAction = btnAction;
        this.btnBack = btnBack;
        this.btnSaveNow = btnSaveNow;
        this.frameContainer = frameContainer;
        this.ivBack = ivBack;
        this.keyboardView = keyboardView;
        this.llBackGroup = llBackGroup;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull public final View getRoot() { return root; }

    @NonNull
    public static ThemePreviewBinding2 bind(@NonNull View rootView) {
        // The lookups are positional and follow the constructor slots. The btnBack lookup comes
        // fourth and llBackGroup ninth, and DownloadProgressBinding.bind runs on the progress_bar
        // child before the constructor is called.
        return new ThemePreviewBinding2((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.btnAction),
                BindingViews.find(rootView, R.id.btnBack),
                BindingViews.find(rootView, R.id.btnSaveNow),
                BindingViews.find(rootView, R.id.frameContainer),
                BindingViews.find(rootView, R.id.ivBack),
                BindingViews.find(rootView, R.id.keyboardView),
                BindingViews.find(rootView, R.id.llBackGroup),
                DownloadProgressBinding.bind(BindingViews.find(rootView, R.id.progress_bar)));
    }

    @NonNull
    public static ThemePreviewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies LayoutParams; with attachToParent true, the addView below needs it
        // non-null.
        View root = inflater.inflate(R.layout.activity_diy_part_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
