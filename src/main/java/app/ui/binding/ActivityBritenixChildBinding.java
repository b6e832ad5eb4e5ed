package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralerix.plugin.ad.AdContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a britenix child screen: an ad, a frame, two images and four texts.
 */
public final class ActivityBritenixChildBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final AdContainerView adContainer;
    
    @NonNull
    public final AppCompatTextView textA;
    
    @NonNull
    public final AppCompatTextView textB;
    
    @NonNull
    public final FrameLayout frame;
    
    @NonNull
    public final AppCompatImageView imageA;
    
    @NonNull
    public final AppCompatImageView imageB;
    
    @NonNull
    public final AppCompatTextView textC;
    
    @NonNull
    public final AppCompatTextView textD;
    
    /**
     * Arguments are matched by position. The four text views share a type, as do the two images. A
     * swap among them still compiles and binds the wrong view.
     */
    public ActivityBritenixChildBinding(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer, @NonNull AppCompatTextView textA, @NonNull AppCompatTextView textB, @NonNull FrameLayout frame, @NonNull AppCompatImageView imageA, @NonNull AppCompatImageView imageB, @NonNull AppCompatTextView textC, @NonNull AppCompatTextView textD) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.textA = textA;
        this.textB = textB;
        this.frame = frame;
        this.imageA = imageA;
        this.imageB = imageB;
        this.textC = textC;
        this.textD = textD;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
