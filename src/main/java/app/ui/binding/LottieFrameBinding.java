/*
 * Binds a FrameLayout holding one Lottie animation view named progress. inflate builds
 * lottie_frame, attaches it if asked, and hands the root to bind, which finds the animation view
 * by id.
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

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    
    @NonNull
    public final LottieAnimationView progress;
    
    public LottieFrameBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView progress) {
        this.rootView = rootView;
        this.progress = progress;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieFrameBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a FrameLayout.
        return new LottieFrameBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.progress));
    }

    @NonNull
    public static LottieFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.lottie_frame, parent, false);
        // The inflate call above leaves the view detached, so this is the only place it is
        // attached, and parent must be non-null here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
