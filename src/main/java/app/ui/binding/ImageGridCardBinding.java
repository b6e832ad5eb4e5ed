package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.bralerix.widget.RatioImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a card with two plain images and one ratio image.
 */
public final class ImageGridCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    
    @NonNull
    public final AppCompatImageView imageA;
    
    @NonNull
    public final AppCompatImageView imageB;
    
    @NonNull
    public final RatioImageView cardRoot;
    
    /**
     * imageA and imageB share a type, so swapping them still compiles but binds the wrong images.
     */
    public ImageGridCardBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imageA, @NonNull AppCompatImageView imageB, @NonNull RatioImageView ratioImage) {
        this.rootView = rootView;
        this.imageA = imageA;
        this.imageB = imageB;
        this.cardRoot = ratioImage;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
