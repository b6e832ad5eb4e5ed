package app.callbacks3

import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import app.ads.max.MaxAdRegistry
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import legacyplayer.LegacyPlayer
import legacyplayer.MediaInfo
import legacyutil.LegacyListeners
import rewardad.MaxRewardedAdShow

/**
 * (The analytics hub's event sink is MultiCallbackAdapter's; the recommend page's sticker row and
 * the sound page's setup result are ActivityCallbackAdapter's kinds 6 and 5.)
 */
class RevenueCallbackAdapter(private val target: Any, private val kind: Int) : ListenerSet.Event<Any>,
    LegacyListeners.Event, MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        target as MaxRewardedAdShow
        // Revenue is keyed by delegateOid when it is set, otherwise by the ad's own oid.
        val key = target.delegateOid ?: target.oid
        MaxAdRegistry.dispatchAd(key, ad)
    }

    override fun invoke(p1: Any) {
        when (kind) {
            // kind 0 reads metadata from the outer player; any other kind passes target itself as
            // the MediaInfo.
            0 -> (p1 as Player.Listener).onMediaMetadataChanged(((target as PlayerCore.InnerListener).outer.mediaMetadata))
            else -> (p1 as LegacyPlayer.EventListener).onMediaMetadataChanged((target as MediaInfo))
        }
    }
}
