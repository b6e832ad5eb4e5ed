/*
 * Binds a wallpaper preview screen: a ConstraintLayout root with ad views, apply and unlock
 * controls, title and download groups, a status page, a fragment container and the wallpaper
 * layout. inflate builds wallpaper_preview, attaches it only if asked, and passes the root to
 * bind. bind finds nineteen children by id and hands them to the constructor in its parameter
 * order. Every field is final, so a binding always reflects one inflated view tree.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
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

public final class WallpaperPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final AdContainerView adContainer;
    
    @NonNull
    public final LinearLayout adLoadingBar;
    
    @NonNull
    public final AppCompatTextView applyTV;
    
    @NonNull
    public final AppCompatImageView iconImage;
    
    /**
     * bind fills this field from the view with id bottom_view.
     */
    @NonNull
    public final LinearLayout bottomView;
    
    @NonNull
    public final CenterTextLayout btnUnlock;
    
    @NonNull
    public final FrameLayout flTitleGroup;
    
    @NonNull
    public final FrameLayout fragmentContainer;
    
    /**
     * bind fills this field from the view with id imageA, not from an id matching the field name.
     */
    @NonNull
    public final AppCompatImageView imageC;
    
    @NonNull
    public final AppCompatImageView ivBack;
    
    @NonNull
    public final AppCompatImageView ivFakeArrow;
    
    @NonNull
    public final AppCompatImageView imageD;
    
    @NonNull
    public final LinearLayout llDownloadGroup;
    
    @NonNull
    public final LinearLayout llLikeGroup;
    
    @NonNull
    public final StatusPageView statusView;
    
    @NonNull
    public final AppCompatTextView textA;
    
    @NonNull
    public final AppCompatTextView textB;
    
    @NonNull
    public final View divider;
    
    @NonNull
    public final WallpaperLayout wallpaperLayout;
    
    /**
     * Of the twenty parameters, five are AppCompatImageView, four LinearLayout, three
     * AppCompatTextView and two FrameLayout. Reordering within any of those groups compiles but
     * binds fields to the wrong views, so keep this list aligned with the find calls in bind.
     */
    public WallpaperPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer, @NonNull LinearLayout adLoadingBar, @NonNull AppCompatTextView applyTV, @NonNull AppCompatImageView iconImage, @NonNull LinearLayout bottomView, @NonNull CenterTextLayout btnUnlock, @NonNull FrameLayout flTitleGroup, @NonNull FrameLayout fragmentContainer, @NonNull AppCompatImageView imageC, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivFakeArrow, @NonNull AppCompatImageView imageD, @NonNull LinearLayout llDownloadGroup, @NonNull LinearLayout llLikeGroup, @NonNull StatusPageView statusView, @NonNull AppCompatTextView textA, @NonNull AppCompatTextView textB, @NonNull View divider, @NonNull WallpaperLayout wallpaperLayout) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adLoadingBar = adLoadingBar;
        this.applyTV = applyTV;
        this.iconImage = iconImage;
        this.bottomView = bottomView;
        this.btnUnlock = btnUnlock;
        this.flTitleGroup = flTitleGroup;
        this.fragmentContainer = fragmentContainer;
        this.imageC = imageC;
        this.ivBack = ivBack;
        this.ivFakeArrow = ivFakeArrow;
        this.imageD = imageD;
        this.llDownloadGroup = llDownloadGroup;
        this.llLikeGroup = llLikeGroup;
        this.statusView = statusView;
        this.textA = textA;
        this.textB = textB;
        this.divider = divider;
        this.wallpaperLayout = wallpaperLayout;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static WallpaperPreviewBinding bind(@NonNull View rootView) {
        // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
        // Each later argument is matched to a constructor parameter only by its position.
        return new WallpaperPreviewBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.adLoadingBar),
                BindingViews.find(rootView, R.id.applyTV),
                BindingViews.find(rootView, R.id.iconImage),
                BindingViews.find(rootView, R.id.bottom_view),
                BindingViews.find(rootView, R.id.btnUnlock),
                BindingViews.find(rootView, R.id.flTitleGroup),
                BindingViews.find(rootView, R.id.fragmentContainer),
                BindingViews.find(rootView, R.id.imageA),
                BindingViews.find(rootView, R.id.ivBack),
                BindingViews.find(rootView, R.id.ivFakeArrow),
                BindingViews.find(rootView, R.id.imageD),
                BindingViews.find(rootView, R.id.llDownloadGroup),
                BindingViews.find(rootView, R.id.llLikeGroup),
                BindingViews.find(rootView, R.id.statusView),
                BindingViews.find(rootView, R.id.textA),
                BindingViews.find(rootView, R.id.textB),
                BindingViews.find(rootView, R.id.divider),
                BindingViews.find(rootView, R.id.wallpaperLayout));
    }

    @NonNull
    public static WallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent with false takes the parent's layout params but keeps the
        // view detached, so the addView below is the only place it gets attached.
        View root = inflater.inflate(R.layout.wallpaper_preview, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }
}
