package app.dispatch2

import app.ads.nativead.NativeAdRenderer
import ad.adapter.AdMobHelper
import ads.interstitial.GmsInterstitialAd
import analytics.AnalyticsCollector
import analytics.AnalyticsListener
import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import camera.TorchStep
import ai.chat.unlock.AiChatUnlockDialog
import com.applovin.impl.tl_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import completion.CallbackRegistry
import eventbus.ListenerGroup
import events.EventHandler
import events.Subscribe
import playback.PlaybackListener
import galvedex.GalvedexRewardManager
import shared.Action
import app.track.TrackEventLogger
import track.buildInstalledExtra
import unlock.TmUnlockRw

/**
 * One object serves many callback interfaces. `type` picks the branch in onActivityResult and
 * invoke, while the other overrides cast `target` directly, so a target of the wrong class throws
 * ClassCastException.
 */
class MultiCallback(
       final val target: Any,
        final val type: Int,
) : CallbackRegistry.Attacher, ListenerGroup.ListenerBridge, Action, Subscribe.Listener, EventHandler, OnPaidEventListener, ActivityResultCallback<Any> {
    override fun onTorchOn(callback: CallbackRegistry.Completer): Any {
        val rel1 = target as TorchStep
        rel1.control.torchControl.enableTorch(callback, true)
        return "TorchOn"
    }

    override fun onActivityResult(activityResult: Any) {
        when (type) {
            6 -> {
                val rel1 = target as AiChatUnlockDialog
                val activityResult = activityResult as androidx.activity.result.ActivityResult
                // A cancelled result or one with null data does nothing in either branch.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    activityResult.data?.let { data ->
                        if (data.getBooleanExtra("galvedex_reward_result", false)) {
                            rel1.onRewardGranted()
                            rel1.activity?.let { activity ->
                                val spec = rel1.buildTrackSpec()
                                val trackMap = activity.buildInstalledExtra()
                                // Entries from the spec replace same-named keys already in the
                                // installed extra map, because put overwrites.
                                for ((k, v) in com.android.billingclient.api.e_2.d(spec)) {
                                    trackMap.put(k, v)
                                }
                                TrackEventLogger.logEvent("galvedex_reward", "click", trackMap)
                            }
                        } else {
                            // This runs when the reward flag is absent or false.
                            rel1.showDownloading()
                        }
                    }
                }
            }

            else -> {
                // Every type except 6 lands here, so `target` must be a ThemeDetailActivity.
                val rel2 = target as ThemeDetailActivity
                val activityResult = activityResult as androidx.activity.result.ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    activityResult.data?.let { data ->
                        val reward = data.getBooleanExtra("galvedex_reward_result", false)
                        val request = data.getIntExtra("request", 0)
                        // Built as a lambda so the string is only formatted when the debug flag
                        // lets the log run.
                        val requestTxtMl = { "request:$request, reward:$reward" }
                        if (com.android.billingclient.api.o0_2.u) Log.d("ThemeDetailActivity", requestTxtMl())
                        if (reward) {
                            rel2.handleAdResult(admobReward = true)
                            // A request value of 2 grants the reward but is not recorded as a
                            // show.
                            if (request != 2) {
                                GalvedexRewardManager.recordShow()
                            }
                            // Only request 1 counts as "reward_video"; 0 (extra missing), 2 or any
                            // other value becomes "reward_video_timeout".
                            val enterType = if (request == 1) "reward_video" else "reward_video_timeout"
                            val spec = TrackSpec()
                            spec.putExtra("page_name", rel2.intent.getStringExtra("page_name").orEmpty())
                            spec.putExtra("enter_type", enterType)
                            spec.putExtra("oid", TmUnlockRw.oid)
                            val mutableMap = rel2.buildInstalledExtra()
                            for ((k, v) in com.android.billingclient.api.e_2.d(spec)) {
                                mutableMap.put(k, v)
                            }
                            TrackEventLogger.logEvent("galvedex_reward", "click", mutableMap)
                        }
                    }
                }
            }
        }
    }

    override fun onPaidEvent(value: AdValue) {
        if (type == 4) {
            // An AdMob native ad: a delegate oid set before the payment is reported in its place.
            val renderer = target as NativeAdRenderer
            AdMobHelper.reportPaidEvent(
                renderer.delegateOid ?: renderer.oid,
                value,
                4,
                renderer.adUnit.value,
                AdMobHelper.removeMediationPrefix(renderer.nativeAd.responseInfo?.mediationAdapterClassName),
            )
            return
        }
        val interstitial = target as GmsInterstitialAd
        // delegateOid wins when present; oid is the fallback.
        val adId = interstitial.delegateOid ?: interstitial.oid
        AdMobHelper.reportPaidEvent(
            adId,
            value,
            0,
            interstitial.interstitialAd.adUnitId,
            AdMobHelper.removeMediationPrefix(interstitial.interstitialAd.responseInfo.mediationAdapterClassName),
        )
    }

    override fun accept(dispatcher: Any) {
        val exception = target as Exception
        (dispatcher as com.google.android.exoplayer2.drm.e_2.a_2).e(exception)
    }

    override fun apply(input: Any): Any? {
        return com.applovin.impl.sdk.ad.b_2.J(target as com.applovin.impl.sdk.ad.b_2, input as tl_2)
    }

    override fun invoke(listener: Any) {
        when (type) {
            // Type 1 dispatches an analytics event; any other type just notifies a
            // PlaybackListener.
            1 -> {
                val rel1 = target as AnalyticsListener.Event
                val adEvent = listener as AnalyticsListener
                AnalyticsCollector.dispatch(rel1, adEvent)
            }

            else -> {
                (listener as PlaybackListener).onNotify()
            }
        }
    }
}
