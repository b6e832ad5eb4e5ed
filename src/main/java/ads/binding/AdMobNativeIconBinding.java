package ads.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Holds the views of the icon AdMob native layout. The root is nativeAdView, not secondaryAdView.
 */
public final class AdMobNativeIconBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatTextView bodyView;
    @NonNull
    public final AppCompatTextView callToActionView;
    @NonNull
    public final AppCompatTextView headlineView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final NativeAdView nativeAdView;
    @NonNull
    public final NativeAdView secondaryAdView;

    /**
     * Both NativeAdView arguments share a type, so swapping them still compiles but changes what
     * getRoot returns.
     */
    public AdMobNativeIconBinding(@NonNull NativeAdView nativeAdView, @NonNull NativeAdView secondaryAdView, @NonNull AppCompatTextView headlineView, @NonNull AppCompatTextView bodyView, @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView callToActionView) {
        this.nativeAdView = nativeAdView;
        this.secondaryAdView = secondaryAdView;
        this.headlineView = headlineView;
        this.bodyView = bodyView;
        this.iconView = iconView;
        this.callToActionView = callToActionView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.nativeAdView;
    }
}
