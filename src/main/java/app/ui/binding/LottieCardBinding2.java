package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a card with an icon, a Lottie animation and a text.
 */
public final class LottieCardBinding2 implements ViewBinding {
    @NonNull
    public final CardView rootView;
    
    @NonNull
    public final AppCompatImageView icon;
    
    @NonNull
    public final LottieAnimationView lottieView;
    
    @NonNull
    public final AppCompatTextView text;
    
    /**
     * All views are required. Each has a distinct type, so the compiler catches any misordered
     * argument.
     */
    public LottieCardBinding2(@NonNull CardView rootView, @NonNull AppCompatImageView icon, @NonNull LottieAnimationView lottieView, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.lottieView = lottieView;
        this.text = text;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
