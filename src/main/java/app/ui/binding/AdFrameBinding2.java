package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bralerix.plugin.ad.AdContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds an ad container inside a frame root.
 */
public final class AdFrameBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    
    @NonNull
    public final AdContainerView adContainer;
    
    /**
     * The root and the ad container are separate views, and both are required.
     */
    public AdFrameBinding2(@NonNull FrameLayout rootView, @NonNull AdContainerView adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
