package app.ui.binding;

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

/**
 * Holds the views of one theme preview screen under a ConstraintLayout root. Every reference is
 * final and set only in the constructor.
 */
public final class ThemePreviewBinding2 implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final AdContainerView adContainer;
    @NonNull public final AppCompatButton btnAction;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final FrameLayout frameContainer;
    @NonNull public final AppCompatImageView iconImage;
    @NonNull public final KeyboardViewLayout keyboardView;
    @NonNull public final LinearLayout llBackGroup;
    /**
     * Nested binding for an included progress layout. Reach its views through this object, not by
     * searching root.
     */
    @NonNull public final DownloadProgressBinding progressBar;

    /**
     * contentLayout and footerLayout are both LinearLayout, so swapping them still compiles. Keep
     * the declared argument order.
     */
    public ThemePreviewBinding2(
        @NonNull ConstraintLayout root,
        @NonNull AdContainerView adContainer,
        @NonNull AppCompatButton actionButton,
        @NonNull LinearLayout contentLayout,
        @NonNull AppCompatTextView titleText,
        @NonNull FrameLayout frameContainer,
        @NonNull AppCompatImageView iconImage,
        @NonNull KeyboardViewLayout keyboardView,
        @NonNull LinearLayout footerLayout,
        @NonNull DownloadProgressBinding previewBinding
    ) {
        this.root = root;
        this.adContainer = adContainer;
        this.btnAction = actionButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.frameContainer = frameContainer;
        this.iconImage = iconImage;
        this.keyboardView = keyboardView;
        this.llBackGroup = footerLayout;
        this.progressBar = previewBinding;
    }

    @Override
    @NonNull public final View getRoot() { return root; }
}
