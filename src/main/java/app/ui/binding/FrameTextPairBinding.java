package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a frame with a title text and a subtitle text.
 */
public final class FrameTextPairBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView subtitleText;
    
    /**
     * titleText and subtitleText share a type, so swapping them still compiles but binds the wrong
     * views.
     */
    public FrameTextPairBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
