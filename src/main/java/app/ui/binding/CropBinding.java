package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.lyft.android.scissors.CropBorderView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a crop border and a button inside a frame root.
 */
public final class CropBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    
    @NonNull
    public final AppCompatButton button;
    
    @NonNull
    public final CropBorderView cropBorder;
    
    /**
     * All three views are required. The fields are final, so each binding always refers to the
     * same views.
     */
    public CropBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton button, @NonNull CropBorderView cropBorder) {
        this.rootView = rootView;
        this.button = button;
        this.cropBorder = cropBorder;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
