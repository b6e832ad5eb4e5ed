package ads.binding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one AnyThink native card layout. All fields are final, so the views cannot be
 * replaced after construction.
 */
public final class AnyThinkNativeCardAltBinding implements ViewBinding {
     @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cardView;
     @androidx.annotation.NonNull
    public final com.anythink.nativead.api.ATNativeView rootView;
     @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView bodyView;
     @androidx.annotation.NonNull
    public final com.anythink.nativead.api.ATNativeImageView mainImageView;
     @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView ctaView;
     @androidx.annotation.NonNull
    public final android.widget.RelativeLayout contentLayout;
     @androidx.annotation.NonNull
    public final android.widget.FrameLayout mediaContainer;
     @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
     @androidx.annotation.NonNull
    public final com.anythink.nativead.api.ATNativeView adView;
    /**
     * Arguments come as rootView, contentLayout, adView, mainImageView, mediaContainer, bodyView,
     * ctaView, cardView, titleView, not in field order. Same-typed pairs, rootView with adView and
     * the three text views, still compile if swapped.
     */
    public AnyThinkNativeCardAltBinding( @androidx.annotation.NonNull com.anythink.nativead.api.ATNativeView rootView,  @androidx.annotation.NonNull android.widget.RelativeLayout contentLayout,  @androidx.annotation.NonNull com.anythink.nativead.api.ATNativeView adView,
                 @androidx.annotation.NonNull com.anythink.nativead.api.ATNativeImageView mainImageView,  @androidx.annotation.NonNull android.widget.FrameLayout mediaContainer,  @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView bodyView,
                 @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView ctaView,  @androidx.annotation.NonNull androidx.cardview.widget.CardView cardView,  @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView titleView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.bodyView = bodyView;
        this.mainImageView = mainImageView;
        this.ctaView = ctaView;
        this.contentLayout = contentLayout;
        this.mediaContainer = mediaContainer;
        this.titleView = titleView;
        this.adView = adView;
    }

     /**
      * Returns the ATNativeView rootView, not cardView or adView.
      */
     @Override
    @androidx.annotation.NonNull
    public final android.view.View getRoot() {
        return rootView;
    }

}
