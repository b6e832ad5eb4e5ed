/*
 * Holds a FrameLayout root with two plain views, two image views and a progress bar. The class has
 * only a constructor, so the caller finds every view and passes it in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    
    @NonNull
    public final View viewA;
    
    @NonNull
    public final View viewB;
    
    @NonNull
    public final AppCompatImageView imageA;
    
    @NonNull
    public final AppCompatImageView imageB;
    
    @NonNull
    public final ProgressBar progressBar;
    
    /**
     * viewA and viewB share a type, and so do imageA and imageB. The caller must keep this order,
     * or those fields swap without any compile error.
     */
    public LoadingBinding(@NonNull FrameLayout rootView, @NonNull View viewA, @NonNull View viewB, @NonNull AppCompatImageView imageA, @NonNull AppCompatImageView imageB, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.viewA = viewA;
        this.viewB = viewB;
        this.imageA = imageA;
        this.imageB = imageB;
        this.progressBar = progressBar;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
