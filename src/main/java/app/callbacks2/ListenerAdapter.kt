package app.callbacks2

import ads.topon.reward.TopOnRewardedAd
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdRevenueListener
import ads.topon.TopOnBannerAd
import app.topon.TopOnConfig

// Each instance serves one callback; kind picks the TopOn ad whose revenue is reported (its
// activity results moved to ActivityCallbackAdapter and app.photo.ImagePicker)
class ListenerAdapter(private val target: Any, private val kind: Int) : pb.b_2.a_2<Any?>,
    ListenerSet.Event<Any>, com.google.android.exoplayer2.source.rtsp.b_2.a_2, ATAdRevenueListener {
    override fun execute(): Any? {
        val initializer = target as m_2
        // Every item from initializer.b.E() gets the same argument 1; the method always returns
        // null.
        for (context in initializer.b.E()) {
            initializer.c.b(context, 1)
        }
        return null
    }

    override fun onAdRevenuePaid(atAdInfo: ATAdInfo?) {
        // The delegate oid wins; the ad's own oid is used only when it is null.
        val oid = when (kind) {
            4 -> (target as TopOnRewardedAd).let { it.delegateOid ?: it.oid }
            else -> (target as TopOnBannerAd).let { it.delegateOid ?: it.oid }
        }
        TopOnConfig.notifyRevenue(oid, atAdInfo)
    }

    override fun invoke(listener: Any) {
        // target must be a DeviceInfo and listener a Player.Listener, or the casts throw.
        val deviceInfo = target as DeviceInfo
        (listener as Player.Listener).onDeviceInfoChanged(deviceInfo)
    }
}
