/* Stand-in for TopOn (com.anythink): ads are not served here, see standin.ads.StandInAds. */
package com.anythink.banner.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

import standin.ads.StandInAds;

/** A banner that shows a plain labelled strip once loaded; being on screen pays its revenue. */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATShowConfig showConfig;
    private final Map<String, Object> localExtra = new HashMap<>();
    private ATBannerListener listener;
    private ATAdRevenueListener revenueListener;
    private ATAdSourceStatusListener sourceStatusListener;
    private ATAdInfo info;
    private boolean impressed, destroyed;

    public ATBannerView(Context context) {
        super(context);
    }

    public ATBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) { this.placementId = placementId; }
    public void setShowConfig(ATShowConfig config) { this.showConfig = config; }
    public void setBannerAdListener(ATBannerListener listener) { this.listener = listener; }
    public void setAdRevenueListener(ATAdRevenueListener listener) { this.revenueListener = listener; }
    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) { this.sourceStatusListener = listener; }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra.clear();
        if (extra != null) localExtra.putAll(extra);
    }

    public void loadAd() {
        StandInAds.post(() -> {
            if (destroyed) return;
            ATAdInfo attempt = new ATAdInfo(placementId, "Banner");
            if (sourceStatusListener != null) sourceStatusListener.onAdSourceAttempt(attempt);
            if (!StandInAds.fills(placementId)) {
                AdError e = AdError.noFill(placementId);
                if (sourceStatusListener != null) sourceStatusListener.onAdSourceLoadFail(attempt, e);
                if (listener != null) listener.onBannerFailed(e);
                return;
            }
            info = attempt;
            if (sourceStatusListener != null) sourceStatusListener.onAdSourceLoadFilled(info);
            removeAllViews();
            addView(StandInAds.banner(getContext(), "Banner " + placementId));
            final ATAdInfo shown = info;
            getChildAt(0).setOnClickListener(v -> {
                if (listener != null) listener.onBannerClicked(shown);
            });
            if (listener != null) listener.onBannerLoaded();
            if (isAttachedToWindow()) impression();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (info != null) impression();
    }

    private void impression() {
        if (impressed || destroyed) return;
        impressed = true;
        if (listener != null) listener.onBannerShow(info);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(info);
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
