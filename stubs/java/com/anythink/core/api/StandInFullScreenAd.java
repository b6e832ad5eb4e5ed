/* Stand-in for TopOn (com.anythink): ads are not served here, see standin.ads.StandInAds. */
package com.anythink.core.api;

import android.app.Activity;

import standin.ads.StandInAds;

/** Load and show of the stand-in TopOn interstitial and rewarded video ads. */
public abstract class StandInFullScreenAd {
    protected final String placementId;
    private final String format;
    private ATAdRevenueListener revenueListener;
    private boolean ready;

    protected StandInFullScreenAd(String placementId, String format) {
        this.placementId = placementId;
        this.format = format;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        revenueListener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(false, ready);
    }

    public void load() {
        StandInAds.post(() -> {
            if (StandInAds.fills(placementId)) {
                ready = true;
                onLoaded();
            } else {
                onLoadFailed(AdError.noFill(placementId));
            }
        });
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    public void show(Activity activity, ATShowConfig config) {
        if (!ready) {
            onShowFailed(AdError.notReady(), null);
            return;
        }
        ready = false;
        final ATAdInfo info = new ATAdInfo(placementId, format);
        boolean ok = StandInAds.showScreen(activity, format + " " + placementId, new StandInAds.ScreenListener() {
            @Override
            public void onShown() {
                onShow(info);
                if (revenueListener != null) revenueListener.onAdRevenuePaid(info);
            }

            @Override
            public void onClicked() {
                onClick(info);
            }

            @Override
            public void onClosed(boolean watched) {
                onClose(info, watched);
            }
        });
        if (!ok) onShowFailed(new AdError("4003", "No activity to show the ad"), info);
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError error);

    protected abstract void onShow(ATAdInfo info);

    protected abstract void onShowFailed(AdError error, ATAdInfo info);

    protected abstract void onClick(ATAdInfo info);

    protected abstract void onClose(ATAdInfo info, boolean watched);
}
