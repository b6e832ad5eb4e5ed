package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.CenterTextLayout;

/**
 * View references for a RelativeLayout holding an ad container, a centered text layout, an image
 * and two text views.
 */
public final class AdCenterTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final CenterTextLayout centerTextLayout;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Nested binding for an included layout, so its views are reached through it rather than
     * through fields here.
     */
    @NonNull
    public final IncludedLayoutBinding includedBinding;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    public AdCenterTextBinding(@NonNull RelativeLayout root, @NonNull AdContainerView adContainer,
                               @NonNull CenterTextLayout centerTextLayout, @NonNull AppCompatImageView imageView,
                               @NonNull IncludedLayoutBinding includedBinding, @NonNull AppCompatTextView titleText,
                               @NonNull AppCompatTextView subtitleText) {
        this.root = root;
        this.adContainer = adContainer;
        this.centerTextLayout = centerTextLayout;
        this.imageView = imageView;
        this.includedBinding = includedBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Always returns the RelativeLayout root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
