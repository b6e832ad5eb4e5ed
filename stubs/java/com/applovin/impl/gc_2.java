/* Stand-in for AppLovin SDK internals (com.applovin.impl): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinPostbackListener;

/** Calls a listener back. */
public final class gc_2 {
    private gc_2() {
    }

    public static void p(AppLovinAdVideoPlaybackListener listener, AppLovinAd ad) {
        if (listener != null) listener.videoPlaybackBegan(ad);
    }

    public static void t(AppLovinAdClickListener listener, AppLovinAd ad) {
        if (listener != null) listener.adClicked(ad);
    }

    public static void x(AppLovinBidTokenCollectionListener listener, String token) {
        if (listener != null) listener.onBidTokenCollected(token);
    }

    public static void s(AppLovinPostbackListener listener, String url) {
        if (listener != null) listener.onPostbackSuccess(url);
    }
}
