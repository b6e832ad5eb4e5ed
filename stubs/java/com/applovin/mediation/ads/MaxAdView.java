/* Stand-in for AppLovin MAX (com.applovin): ads are not served here, see standin.ads.StandInAds. */
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.StandInMaxAd;

import standin.ads.StandInAds;

/** A banner or MREC that shows a plain labelled strip once loaded; being on screen pays its revenue. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAdFormat adFormat;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private StandInMaxAd ad;
    private boolean autoRefresh = true, impressed, destroyed;

    public MaxAdView(String adUnitId, Context context) {
        this(adUnitId, MaxAdFormat.BANNER, context);
    }

    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
    }

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.adUnitId = null;
        this.adFormat = MaxAdFormat.BANNER;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getAdFormat() {
        return adFormat;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        StandInAds.post(() -> {
            if (destroyed) return;
            MaxAdViewAdListener l = listener;
            if (!StandInAds.fills(adUnitId)) {
                if (l != null) l.onAdLoadFailed(adUnitId, StandInMaxAd.noFill(adUnitId));
                return;
            }
            ad = new StandInMaxAd(adFormat, adUnitId);
            removeAllViews();
            final StandInMaxAd shown = ad;
            addView(StandInAds.banner(getContext(), adFormat.getDisplayName() + " " + adUnitId));
            getChildAt(0).setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(shown);
            });
            if (l != null) l.onAdLoaded(ad);
            if (isAttachedToWindow()) impression();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ad != null) impression();
    }

    private void impression() {
        if (impressed || destroyed) return;
        impressed = true;
        if (listener != null) listener.onAdDisplayed(ad);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public boolean isAutoRefreshEnabled() {
        return autoRefresh;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
