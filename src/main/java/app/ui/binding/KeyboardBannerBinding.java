package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioImageView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.ui.banner.BannerView;

/**
 * View references for a ConstraintLayout with a keyboard preview, a banner, a card, three frames,
 * an image and two ratio images.
 */
public final class KeyboardBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final KeyboardPreviewView previewView;

    @NonNull
    public final BannerView bannerView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final FrameLayout frameTop;

    @NonNull
    public final FrameLayout frameBottom;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RatioImageView ratioImageTop;

    @NonNull
    public final RatioImageView ratioImageBottom;

    @NonNull
    public final FrameLayout container;

    /**
     * Arguments are stored in parameter order. The two RatioImageView and the three FrameLayout
     * arguments share a type, so swapping them still compiles.
     */
    public KeyboardBannerBinding(@NonNull ConstraintLayout root, @NonNull KeyboardPreviewView previewView,
                                 @NonNull BannerView bannerView, @NonNull CardView cardView,
                                 @NonNull FrameLayout frameTop, @NonNull FrameLayout frameBottom, @NonNull AppCompatImageView imageView,
                                 @NonNull RatioImageView ratioImageTop, @NonNull RatioImageView ratioImageBottom,
                                 @NonNull FrameLayout container) {
        this.root = root;
        this.previewView = previewView;
        this.bannerView = bannerView;
        this.cardView = cardView;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.imageView = imageView;
        this.ratioImageTop = ratioImageTop;
        this.ratioImageBottom = ratioImageBottom;
        this.container = container;
    }

    /**
     * Always returns the ConstraintLayout root, not container.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
