package ads.binding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one native ad layout. Every field is final, so the set of views is fixed once
 * constructed.
 */
public final class GoogleNativeAdBasicBinding implements ViewBinding {
     @androidx.annotation.NonNull
    public final com.google.android.gms.ads.nativead.NativeAdView rootView;
     @androidx.annotation.NonNull
    public final com.google.android.gms.ads.nativead.NativeAdView adView;
     @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView bodyView;
     @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
     @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView callToActionView;
     @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView headlineView;
    /**
     * The headline comes third, ahead of bodyView, unlike the field order. Three text views share
     * one type, so swapping two of them still compiles.
     */
    public GoogleNativeAdBasicBinding( @androidx.annotation.NonNull com.google.android.gms.ads.nativead.NativeAdView rootView,  @androidx.annotation.NonNull com.google.android.gms.ads.nativead.NativeAdView adView,
                 @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView adHeadline,
                 @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView bodyView,  @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView iconView,
                 @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView callToActionView) {
        this.rootView = rootView;
        this.adView = adView;
        this.bodyView = bodyView;
        this.iconView = iconView;
        this.callToActionView = callToActionView;
        this.headlineView = adHeadline;
    }

     /**
      * Returns rootView, not adView, though both are NativeAdView.
      */
     @Override
    @androidx.annotation.NonNull
    public final android.view.View getRoot() {
        return rootView;
    }

}
