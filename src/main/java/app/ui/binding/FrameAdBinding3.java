package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bralerix.plugin.ad.AdContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * FrameLayout root wrapping one AdContainerView; getRoot returns the frame, not the ad container.
 */
public final class FrameAdBinding3 implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AdContainerView adContainer;

    public FrameAdBinding3(@NonNull FrameLayout root, @NonNull AdContainerView adContainer) {
        this.root = root;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
