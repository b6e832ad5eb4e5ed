package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.CenterTextLayout;

/**
 * View references for a FrameLayout with an ad container, a centered text layout, a frame and a
 * text view.
 */
public final class AdTextContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final CenterTextLayout centerTextLayout;

    @NonNull
    public final FrameLayout frame;

    /**
     * Binding of the included progress layout; its text view is reached through it.
     */
    @NonNull
    public final ProgressTextBinding2 includedBinding;

    @NonNull
    public final AppCompatTextView textView;

    public AdTextContainerBinding(@NonNull FrameLayout root, @NonNull AdContainerView adContainer,
                                  @NonNull CenterTextLayout centerTextLayout, @NonNull FrameLayout frame,
                                  @NonNull ProgressTextBinding2 includedBinding, @NonNull AppCompatTextView textView) {
        this.root = root;
        this.adContainer = adContainer;
        this.centerTextLayout = centerTextLayout;
        this.frame = frame;
        this.includedBinding = includedBinding;
        this.textView = textView;
    }

    /**
     * Always returns the FrameLayout root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
