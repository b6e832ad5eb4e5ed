package app.callbacks3

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.Player
import analyticslog.EventSink
import app.analytics2.AnalyticsHub
import app.ads.max.MaxAdRegistry
import app.sound.ui.SoundSelectFragment
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment
import clipboard.InputUtils
import legacyplayer.LegacyPlayer
import legacyplayer.MediaInfo
import legacyutil.LegacyListeners
import listener.ActionCallback
import mediautil.ListenerRegistry.ListenerBridge
import rewardad.MaxRewardedAdShow

class RevenueCallbackAdapter(private val target: Any, private val kind: Int) : ListenerBridge,
    LegacyListeners.Event,
    EventSink, MaxAdRevenueListener,
    ActivityResultCallback<Any?>, ActionCallback {
    /**
     * Bundles go straight to the hub's current event bridge.
     */
    override fun logEvent(p1: Bundle) {
        (target as AnalyticsHub).eventBridge.logEvent(p1)
    }

    override fun onAdRevenuePaid(p1: MaxAd) {
        val ad = p1
        target as MaxRewardedAdShow
        // Revenue is keyed by delegateOid when it is set, otherwise by the ad unit id.
        val key = target.delegateOid ?: target.adUnitId
        MaxAdRegistry.dispatchAd(key, ad)
    }

    override fun onAction() {
        val fragment = target as DownloadRecommendFragment
        fragment.getViewModel().openStickerPage(fragment.requireContext())
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            // kind 0 reads metadata from the outer player; any other kind passes target itself as
            // the MediaInfo.
            0 -> (p1 as Player.Listener).onMediaMetadataChanged(((target as PlayerCore.InnerListener).outer.mediaMetadata))
            else -> (p1 as LegacyPlayer.EventListener).onMediaMetadataChanged((target as MediaInfo))
        }
    }

    override fun onActivityResult(p1: Any?) {
        val fragment = target as SoundSelectFragment
        // The result may be null. The pending sound is applied only on RESULT_OK and only when
        // isImeDisabled returns false.
        val result = p1 as ActivityResult?
        if (result != null && result.resultCode == -1 && !InputUtils.isImeDisabled(fragment.requireContext())) {
            fragment.applySound(fragment.pendingSound, fragment.pendingPosition, fragment.pendingSource)
        }
    }
}
