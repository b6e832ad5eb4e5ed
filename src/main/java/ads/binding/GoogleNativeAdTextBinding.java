package ads.binding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one native ad layout. All fields are final, so the views cannot be replaced
 * after construction.
 */
public final class GoogleNativeAdTextBinding implements ViewBinding {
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
     * The headline is the third argument, before bodyView, unlike the field order. Three text
     * views share one type, so a swap still compiles.
     */
    public GoogleNativeAdTextBinding( @androidx.annotation.NonNull com.google.android.gms.ads.nativead.NativeAdView rootView,  @androidx.annotation.NonNull com.google.android.gms.ads.nativead.NativeAdView adView,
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
      * Returns rootView, not adView, even though both are NativeAdView.
      */
     @Override
    @androidx.annotation.NonNull
    public final android.view.View getRoot() {
        return rootView;
    }

}
