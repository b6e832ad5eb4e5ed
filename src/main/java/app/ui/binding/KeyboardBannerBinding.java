/*
 * Holds the views of a keyboard banner area under a ConstraintLayout root: a keyboard preview, a
 * banner, a card, frames, an image, two preview images and a frame named stripeView. There is no
 * bind or inflate here. The constructor takes views the caller has already found and only stores
 * them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioImageView;
import com.bralerix.plugin.view.KeyboardPreviewView2;
import com.bralerix.ui.banner.BannerView;

public final class KeyboardBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The field name starts with a capital letter and must be referenced exactly so.
     */
    @NonNull
    public final KeyboardPreviewView2 KeyboardContainer;

    @NonNull
    public final BannerView bannerView;

    @NonNull
    public final CardView cardDiyAi;

    @NonNull
    public final FrameLayout flDiy;

    @NonNull
    public final FrameLayout flKeyboard;

    @NonNull
    public final AppCompatImageView ivDiy;

    /**
     * previewIV1 and previewIV2 share a type, so their order in the constructor call decides which
     * view each field holds.
     */
    @NonNull
    public final RatioImageView previewIV1;

    @NonNull
    public final RatioImageView previewIV2;

    @NonNull
    public final FrameLayout stripeView;

    /**
     * There are three FrameLayout parameters (flDiy, flKeyboard, stripeView) and two
     * RatioImageView parameters, so a misordered call still compiles and silently binds the wrong
     * views.
     */
    public KeyboardBannerBinding(@NonNull ConstraintLayout root, @NonNull KeyboardPreviewView2 KeyboardContainer,
                                 @NonNull BannerView bannerView, @NonNull CardView cardDiyAi,
                                 @NonNull FrameLayout flDiy, @NonNull FrameLayout flKeyboard, @NonNull AppCompatImageView ivDiy,
                                 @NonNull RatioImageView previewIV1, @NonNull RatioImageView previewIV2,
                                 @NonNull FrameLayout stripeView) {
        this.root = root;
        this.KeyboardContainer = KeyboardContainer;
        this.bannerView = bannerView;
        this.cardDiyAi = cardDiyAi;
        this.flDiy = flDiy;
        this.flKeyboard = flKeyboard;
        this.ivDiy = ivDiy;
        this.previewIV1 = previewIV1;
        this.previewIV2 = previewIV2;
        this.stripeView = stripeView;
    }

    /**
     * Always returns the ConstraintLayout root, not stripeView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
