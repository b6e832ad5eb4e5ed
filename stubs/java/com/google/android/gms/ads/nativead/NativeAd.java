/* Stand-in for Google AdMob (com.google.android.gms.ads): ads are not served here, see standin.ads.StandInAds. */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import standin.ads.StandInAds;

/** A stand-in native ad: a title, a body, an icon, an image and a call to action. */
public class NativeAd {
    private final AdListener adListener;
    private final MediaContent mediaContent = new MediaContent(StandInAds.image());
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;
    private boolean impressed;

    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getHeadline() {
        return StandInAds.TITLE;
    }

    public String getBody() {
        return StandInAds.BODY;
    }

    public String getCallToAction() {
        return StandInAds.CALL_TO_ACTION;
    }

    public Image getIcon() {
        return new Image(StandInAds.icon(), Uri.parse(StandInAds.ICON_URL));
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return StandInAds.NETWORK_NAME;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    /** Called when a NativeAdView shows this ad: the first showing is the impression that pays. */
    void recordImpression() {
        if (impressed || destroyed) return;
        impressed = true;
        if (adListener != null) adListener.onAdImpression();
        if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(StandInAds.REVENUE_MICROS, StandInAds.CURRENCY));
    }

    void recordClick() {
        if (adListener != null) adListener.onAdClicked();
    }

    public static class Image {
        private final Drawable drawable;
        private final Uri uri;

        public Image(Drawable drawable, Uri uri) {
            this.drawable = drawable;
            this.uri = uri;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public Uri getUri() {
            return uri;
        }

        public double getScale() {
            return 1.0;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
