package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a Lottie animation inside a frame root.
 */
public final class LottieFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    
    @NonNull
    public final LottieAnimationView lottieView;
    
    /**
     * The root and the animation view are separate, and both are required.
     */
    public LottieFrameBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView lottieView) {
        this.rootView = rootView;
        this.lottieView = lottieView;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
