package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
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
public final class ActivityWallpaperDetailNewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final AdContainerView adContainer;
    
    @NonNull
    public final AppCompatImageView ivBack;
    
    @NonNull
    public final ViewPager2 pagerPreview;
    
    /**
     * All four views are required. The fields are final, so the same views stay bound for the
     * binding's lifetime.
     */
    public ActivityWallpaperDetailNewBinding(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer, @NonNull AppCompatImageView image, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.ivBack = image;
        this.pagerPreview = pager;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWallpaperDetailNewBinding bind(@NonNull View rootView) {
        return new ActivityWallpaperDetailNewBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.ivBack),
                BindingViews.find(rootView, R.id.pagerPreview));
    }

    @NonNull
    public static ActivityWallpaperDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_wallpaper_detail_new, null, false));
    }
}
