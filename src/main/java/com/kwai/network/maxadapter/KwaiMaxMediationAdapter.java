/*
 * Connects AppLovin MAX mediation to the Kwai ad SDK for interstitial and rewarded ads. initialize
 * starts the SDK once per process, guarded by a static flag. Each load first releases that
 * format's previous loader. It then builds a loader listener, which later holds the loaded ad or
 * the error, and a callback that relays events to the MAX listener, and requests the ad by tag id
 * with floor-price extras. A show call only reads what the listener has stored, so it must follow
 * a load on the same adapter instance. onDestroy releases both formats.
 */
package com.kwai.network.maxadapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.sdk.AppLovinSdk;
import com.kwai.network.maxadapter.model.KwaiInitialize;
import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.kwai.network.sdk.api.KwaiInitCallback;
import com.kwai.network.sdk.api.SdkConfig;

import maxreward.MaxRewardCallback;

import rewardadapter.RewardAdapterHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import rewardad.RewardAdRequest;
import rewardad.RewardAd;
import rewardad.RewardAdLoaderConfig;

import adloader.AdLoader;

import interstitialadapter.InterstitialAdCallback;
import interstitialadapter.InterstitialAdLoaderListener;

import adresult.AdLoadResultHolder;

import rewardadapter.RewardAdLoaderListener;

import aderror.AdErrorInfo;

import interstitialad.InterstitialAd;
import interstitialad.InterstitialAdLoaderConfig;
import interstitialad.InterstitialAdRequest;

import adrequest.AdRequestExtras;

import readyad.ReadyAd;

/**
 * Each instance holds at most one interstitial and one rewarded loader, each with its listener. A
 * new load of a format replaces the older pair.
 */
@Keep
public class KwaiMaxMediationAdapter extends MediationAdapterBase implements MaxInterstitialAdapter, MaxRewardedAdapter, RewardAdapterHelper.RewardAdListener, MaxRewardCallback {
    /**
     * Shared by all adapter instances. The first initialize call sets it to true, and a failed SDK
     * init sets it back to false.
     */
    private static final AtomicBoolean sInitialized = new AtomicBoolean(false);
    @Nullable
    private AdLoader<RewardAdRequest> mRewardLoader = null;
    @Nullable
    private InterstitialAdLoaderListener mKwaiInterstitialAdLoaderListener = null;
    @Nullable
    private AdLoader<InterstitialAdRequest> mInterstitialLoader = null;
    @Nullable
    private RewardAdLoaderListener mKwaiRewardAdLoaderListener = null;

    /**
     * Reports the Kwai SDK version, the same value getSdkVersion returns.
     */
    @Override
    public String getAdapterVersion() {
        return KwaiAdSDK.getSDKVersion();
    }

    @Override
    public String getSdkVersion() {
        return KwaiAdSDK.getSDKVersion();
    }

    public KwaiMaxMediationAdapter(AppLovinSdk appLovinSdk) {
        super(appLovinSdk);
    }

    /**
     * Releases the loader before dropping it. After this, showInterstitialAd reports
     * INTERNAL_ERROR until the next load.
     */
    private void releaseInterstitial() {
        AdLoader<InterstitialAdRequest> adLoader = this.mInterstitialLoader;
        if (adLoader != null) {
            adLoader.release();
            this.mInterstitialLoader = null;
        }
        if (this.mKwaiInterstitialAdLoaderListener != null) {
            this.mKwaiInterstitialAdLoaderListener = null;
        }
    }

    /**
     * Mirrors releaseInterstitial for the rewarded format. Afterwards showRewardedAd reports
     * INTERNAL_ERROR until the next load.
     */
    private void releaseReward() {
        AdLoader<RewardAdRequest> adLoader = this.mRewardLoader;
        if (adLoader != null) {
            adLoader.release();
            this.mRewardLoader = null;
        }
        if (this.mKwaiRewardAdLoaderListener != null) {
            this.mKwaiRewardAdLoaderListener = null;
        }
    }

    @Override
    public void initialize(@NonNull MaxAdapterInitializationParameters maxAdapterInitializationParameters, @Nullable Activity activity, @NonNull final MaxAdapter.OnCompletionListener completionListener) {
        logInfo("KwaiMediationAdapterBase initialize");
        // Only the first caller goes on. Repeat or concurrent calls return at once with an
        // unknown status.
        if (!sInitialized.compareAndSet(false, true)) {
            completionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_UNKNOWN, null);
            return;
        }
        // Uses the activity's application context when one is given, otherwise the base class's
        // application context.
        Context applicationContext = activity == null ? getApplicationContext() : activity.getApplicationContext();
        KwaiInitialize kwaiInitialize = new KwaiInitialize(maxAdapterInitializationParameters);
        // All SDK settings come from the custom parameters. Keys that are missing arrive as empty
        // strings, and debug is always on.
        KwaiAdSDK.init(applicationContext, new SdkConfig.Builder().appId(kwaiInitialize.appId).token(kwaiInitialize.token).appName(kwaiInitialize.appName).appDomain(kwaiInitialize.domain).appStoreUrl(kwaiInitialize.storeUrl).debug(true).setInitCallback(new KwaiInitCallback() {
            @Override
            public final void onFail(int i, String str) {
                KwaiMaxMediationAdapter kwaiMaxMediationAdapter = KwaiMaxMediationAdapter.this;
                kwaiMaxMediationAdapter.logInfo("KwaiMediationAdapterBase initialize onFail code = " + i + ", msg = " + str);
                // The message joins both values; for example, code 3 with message "x" gives "code
                // = 3 msg = x".
                completionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, "code = " + i + " msg = " + str);
                // allow a later retry after a failed init
                KwaiMaxMediationAdapter.sInitialized.set(false);
            }

            @Override
            public final void onSuccess() {
                // sInitialized stays true, so every later initialize call answers
                // INITIALIZED_UNKNOWN without touching the SDK.
                KwaiMaxMediationAdapter.this.logInfo("KwaiMediationAdapterBase initialize onSuccess");
                completionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, "init success");
            }
        }).build());
    }

    /**
     * Tags every request with mediation type "1" and passes the floor price through unchanged as
     * bidfloor, which is "0.0" when the parameter is absent.
     */
    private void appendExtInfo(@NonNull AdRequestExtras adRequestExtras, String str) {
        adRequestExtras.params.put("knMediationType", String.valueOf(1));
        adRequestExtras.params.put("bidfloor", str);
    }

    @Override
    public void loadInterstitialAd(@NonNull MaxAdapterResponseParameters maxAdapterResponseParameters, @Nullable Activity activity, @NonNull MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        logInfo("loadInterstitialAd");
        KwaiAdLoaderManager kwaiAdLoaderManager = KwaiAdSDK.getKwaiAdLoaderManager();
        // A null loader manager is treated as an uninitialized SDK, and the load fails at once
        // with NOT_INITIALIZED.
        if (kwaiAdLoaderManager != null) {
            // Releasing first keeps a stale ad or error from the previous load from being shown
            // for this request.
            releaseInterstitial();
            // Stored in a field because showInterstitialAd later reads loadedAd and error from
            // this object.
            this.mKwaiInterstitialAdLoaderListener = new InterstitialAdLoaderListener(this, maxInterstitialAdapterListener);
            InterstitialAdCallback interstitialAdCallback = new InterstitialAdCallback(this, maxInterstitialAdapterListener);
            InterstitialAdLoaderConfig interstitialAdLoaderConfig = new InterstitialAdLoaderConfig(this.mKwaiInterstitialAdLoaderListener, null);
            interstitialAdLoaderConfig.callback = interstitialAdCallback;
            // The loader is built from the config, so the listener and callback must be set on the
            // config before this call.
            AdLoader<InterstitialAdRequest> adLoader = kwaiAdLoaderManager.buildInterstitialAdLoader(interstitialAdLoaderConfig);
            this.mInterstitialLoader = adLoader;
            KwaiInitialize kwaiInitialize = new KwaiInitialize(maxAdapterResponseParameters);
            String str = kwaiInitialize.tagId;
            String str2 = kwaiInitialize.floorPrice;
            logInfo("loadInterstitialAd tagId = " + str + ", floorPrice = " + str2);
            InterstitialAdRequest interstitialAdRequest = new InterstitialAdRequest(str);
            appendExtInfo(interstitialAdRequest, str2);
            // The outcome is not returned here; it is recorded on the listener that was stored
            // above.
            adLoader.loadAd(interstitialAdRequest);
            return;
        }
        logInfo("loadInterstitialAd kwaiAdLoaderManager is null");
        maxInterstitialAdapterListener.onInterstitialAdLoadFailed(MaxAdapterError.NOT_INITIALIZED);
    }

    @Override
    public void loadRewardedAd(@NonNull MaxAdapterResponseParameters maxAdapterResponseParameters, @Nullable Activity activity, @NonNull MaxRewardedAdapterListener maxRewardedAdapterListener) {
        logInfo("loadRewardedAd");
        KwaiAdLoaderManager kwaiAdLoaderManager = KwaiAdSDK.getKwaiAdLoaderManager();
        if (kwaiAdLoaderManager != null) {
            releaseReward();
            // Stored so that showRewardedAd can read the loaded ad or error from it.
            this.mKwaiRewardAdLoaderListener = new RewardAdLoaderListener(this, maxRewardedAdapterListener);
            // The adapter is passed twice because it implements both
            // RewardAdapterHelper.RewardAdListener and MaxRewardCallback.
            RewardAdapterHelper rewardAdapterHelper = new RewardAdapterHelper(this, this, maxRewardedAdapterListener);
            RewardAdLoaderConfig rewardAdLoaderConfig = new RewardAdLoaderConfig(this.mKwaiRewardAdLoaderListener, null);
            rewardAdLoaderConfig.callback = rewardAdapterHelper;
            AdLoader<RewardAdRequest> adLoader = kwaiAdLoaderManager.buildRewardAdLoader(rewardAdLoaderConfig);
            this.mRewardLoader = adLoader;
            KwaiInitialize kwaiInitialize = new KwaiInitialize(maxAdapterResponseParameters);
            String str = kwaiInitialize.tagId;
            String str2 = kwaiInitialize.floorPrice;
            logInfo("loadRewardedAd tagId = " + str + ", floorPrice = " + str2);
            RewardAdRequest rewardAdRequest = new RewardAdRequest(str);
            appendExtInfo(rewardAdRequest, str2);
            // As with interstitials, the outcome lands on the stored listener instead of being
            // returned.
            adLoader.loadAd(rewardAdRequest);
            return;
        }
        logInfo("loadRewardedAd kwaiAdLoaderManager is null");
        maxRewardedAdapterListener.onRewardedAdLoadFailed(MaxAdapterError.NOT_INITIALIZED);
    }

    /**
     * Releases both formats. Any later show call then fails with INTERNAL_ERROR.
     */
    @Override
    public void onDestroy() {
        releaseInterstitial();
        releaseReward();
    }

    /**
     * Checks run in a fixed order: no listener gives INTERNAL_ERROR, and a loaded but unready ad
     * gives AD_NOT_READY. A ready ad is shown, a stored error is passed on with its own code and
     * message, and having neither gives TIMEOUT.
     */
    @Override
    public void showInterstitialAd(@NonNull MaxAdapterResponseParameters maxAdapterResponseParameters, @NonNull Activity activity, @NonNull MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        logInfo("showInterstitialAd");
        AdLoadResultHolder interstitialAdLoaderListener = this.mKwaiInterstitialAdLoaderListener;
        if (interstitialAdLoaderListener == null) {
            logInfo("showInterstitialAd internal error, 展示的时候，没有构建mKwaiRewardAdLoaderListener");
            maxInterstitialAdapterListener.onInterstitialAdDisplayFailed(MaxAdapterError.INTERNAL_ERROR);
            return;
        }
        Object loadedAd = interstitialAdLoaderListener.loadedAd;
        if (loadedAd != null) {
            // Assumes the interstitial listener only ever stores an InterstitialAd, so the cast
            // cannot fail for ads from this loader.
            ReadyAd interstitialAd = (InterstitialAd) loadedAd;
            if (interstitialAd.isReady()) {
                logInfo("showInterstitialAd ad show");
                interstitialAd.show(activity);
                return;
            }
            logInfo("showInterstitialAd ad is not ready");
            maxInterstitialAdapterListener.onInterstitialAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
            return;
        }
        // Only consulted when no ad was stored, so an ad always takes priority over an error.
        AdErrorInfo adErrorInfo = interstitialAdLoaderListener.error;
        if (adErrorInfo != null) {
            logInfo(new StringBuilder("showInterstitialAd code = ").append(adErrorInfo.code).append(" msg = ").append(adErrorInfo.message).toString());
            maxInterstitialAdapterListener.onInterstitialAdDisplayFailed(new MaxAdapterError(adErrorInfo.code, adErrorInfo.message));
            return;
        }
        // Neither an ad nor an error means the load has not completed, which is reported to MAX as
        // a timeout.
        logInfo("showInterstitialAd time out");
        maxInterstitialAdapterListener.onInterstitialAdDisplayFailed(MaxAdapterError.TIMEOUT);
    }

    @Override
    public void showRewardedAd(@NonNull MaxAdapterResponseParameters maxAdapterResponseParameters, @NonNull Activity activity, @NonNull MaxRewardedAdapterListener maxRewardedAdapterListener) {
        logInfo("showRewardedAd");
        // The reward is set from the response parameters before any check, so getMaxReward can
        // supply it through getReward even if display fails.
        configureReward(maxAdapterResponseParameters);
        AdLoadResultHolder rewardAdLoaderListener = this.mKwaiRewardAdLoaderListener;
        if (rewardAdLoaderListener == null) {
            logInfo("showRewardedAd internal error, 展示的时候，没有构建mKwaiRewardAdLoaderListener");
            maxRewardedAdapterListener.onRewardedAdDisplayFailed(MaxAdapterError.INTERNAL_ERROR);
            return;
        }
        Object loadedAd = rewardAdLoaderListener.loadedAd;
        if (loadedAd != null) {
            // Assumes the rewarded listener only stores a RewardAd.
            ReadyAd rewardAd = (RewardAd) loadedAd;
            if (rewardAd.isReady()) {
                logInfo("showRewardedAd ad show");
                rewardAd.show(activity);
                return;
            }
            logInfo("showRewardedAd ad is not ready");
            maxRewardedAdapterListener.onRewardedAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
            return;
        }
        // A load error is forwarded with its original code and message, for example code 3 becomes
        // MaxAdapterError(3, message).
        AdErrorInfo adErrorInfo = rewardAdLoaderListener.error;
        if (adErrorInfo != null) {
            logInfo(new StringBuilder("showRewardedAd code = ").append(adErrorInfo.code).append(" msg = ").append(adErrorInfo.message).toString());
            maxRewardedAdapterListener.onRewardedAdDisplayFailed(new MaxAdapterError(adErrorInfo.code, adErrorInfo.message));
            return;
        }
        // The ad is still pending at show time, so the call fails with TIMEOUT.
        logInfo("showRewarded time out");
        maxRewardedAdapterListener.onRewardedAdDisplayFailed(MaxAdapterError.TIMEOUT);
    }

    /**
     * Public so that helper classes holding this adapter can log through the base class log.
     */
    @Override
    public void logInfo(@NonNull String str) {
        log(str);
    }

    public void logError(@NonNull String str, @Nullable Throwable th) {
        log(str, th);
    }

    /**
     * Backs MaxRewardCallback. Returns the base class reward, which configureReward sets in
     * showRewardedAd.
     */
    @Override
    @Nullable
    public MaxReward getMaxReward() {
        return getReward();
    }
}
