/* Stand-in for TopOn (com.anythink): ads are not served here, see standin.ads.StandInAds. */
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;

import java.util.List;

/** A loaded stand-in native ad: prepare() wires its clicks, its first showing pays its revenue. */
public class NativeAd {
    private final ATAdInfo info;
    private final ATNativeMaterial material = new ATNativeMaterial();
    private ATNativeEventListener eventListener;
    private ATAdRevenueListener revenueListener;
    private boolean destroyed, impressed;

    public NativeAd(String placementId) {
        this.info = new ATAdInfo(placementId, "Native");
    }

    public ATNativeMaterial getAdMaterial() { return material; }
    public boolean isNativeExpress() { return false; }
    public ATAdInfo getAdInfo() { return info; }
    public void setNativeEventListener(ATNativeEventListener listener) { eventListener = listener; }
    public void setAdRevenueListener(ATAdRevenueListener listener) { revenueListener = listener; }

    /** Puts the content view into the ad view (the layout's own views show the assets). */
    public void renderAdContainer(ATNativeAdView view, View content) {
    }

    public void prepare(final ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        if (destroyed) return;
        List<View> clicks = prepareInfo == null ? null : prepareInfo.getClickViewList();
        if (clicks != null) {
            for (View v : clicks) {
                v.setOnClickListener(x -> {
                    if (eventListener != null) eventListener.onAdClicked(view, info);
                });
            }
        }
        view.whenShown(() -> {
            if (impressed || destroyed) return;
            impressed = true;
            if (eventListener != null) eventListener.onAdImpressed(view, info);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(info);
        });
    }

    public void destory() {
        destroyed = true;
    }
}
