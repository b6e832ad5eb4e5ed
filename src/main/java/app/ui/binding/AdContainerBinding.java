package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;

/**
 * Pairs a frame layout root with an ad container view; getRoot returns the frame root rather than
 * the ad container.
 */
public final class AdContainerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    public AdContainerBinding(@NonNull FrameLayout rootView,
                              @NonNull AdContainerView adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
