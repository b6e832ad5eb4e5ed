package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kk.wallpaper.pack.view.WallpaperLayout;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.ui.weiget.StatusPageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a wallpaper preview screen: ad, status page, wallpaper layout, texts, images
 * and frames. All twenty views are required.
 */
public final class WallpaperPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final AdContainerView adContainer;
    
    @NonNull
    public final LinearLayout linearA;
    
    @NonNull
    public final AppCompatTextView titleText;
    
    @NonNull
    public final AppCompatImageView iconImage;
    
    @NonNull
    public final LinearLayout linearB;
    
    @NonNull
    public final CenterTextLayout centerText;
    
    @NonNull
    public final FrameLayout frameA;
    
    @NonNull
    public final FrameLayout frameB;
    
    @NonNull
    public final AppCompatImageView imageA;
    
    @NonNull
    public final AppCompatImageView imageB;
    
    @NonNull
    public final AppCompatImageView imageC;
    
    @NonNull
    public final AppCompatImageView imageD;
    
    @NonNull
    public final LinearLayout linearC;
    
    @NonNull
    public final LinearLayout linearD;
    
    @NonNull
    public final StatusPageView statusPage;
    
    @NonNull
    public final AppCompatTextView textA;
    
    @NonNull
    public final AppCompatTextView textB;
    
    @NonNull
    public final View divider;
    
    @NonNull
    public final WallpaperLayout wallpaperLayout;
    
    /**
     * Arguments are matched by position. Several types repeat: four LinearLayouts, four images in
     * a row, two frames and three text views. Any swap among them still compiles and binds the
     * wrong view, so the order must follow the call site exactly.
     */
    public WallpaperPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer, @NonNull LinearLayout linearA, @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage, @NonNull LinearLayout linearB, @NonNull CenterTextLayout centerText, @NonNull FrameLayout frameA, @NonNull FrameLayout frameB, @NonNull AppCompatImageView imageA, @NonNull AppCompatImageView imageB, @NonNull AppCompatImageView imageC, @NonNull AppCompatImageView imageD, @NonNull LinearLayout linearC, @NonNull LinearLayout linearD, @NonNull StatusPageView statusPage, @NonNull AppCompatTextView textA, @NonNull AppCompatTextView textB, @NonNull View divider, @NonNull WallpaperLayout wallpaperLayout) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.linearA = linearA;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.linearB = linearB;
        this.centerText = centerText;
        this.frameA = frameA;
        this.frameB = frameB;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.imageD = imageD;
        this.linearC = linearC;
        this.linearD = linearD;
        this.statusPage = statusPage;
        this.textA = textA;
        this.textB = textB;
        this.divider = divider;
        this.wallpaperLayout = wallpaperLayout;
    }
    
    /**
     * Returns the ConstraintLayout root passed in first.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
