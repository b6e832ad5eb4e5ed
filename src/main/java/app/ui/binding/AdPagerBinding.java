package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.plugin.ad.AdContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds an ad container, an image and a pager inside a ConstraintLayout root.
 */
public final class AdPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final AdContainerView adContainer;
    
    @NonNull
    public final AppCompatImageView image;
    
    @NonNull
    public final ViewPager2 pager;
    
    /**
     * All four views are required. The fields are final, so the same views stay bound for the
     * binding's lifetime.
     */
    public AdPagerBinding(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer, @NonNull AppCompatImageView image, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.image = image;
        this.pager = pager;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
