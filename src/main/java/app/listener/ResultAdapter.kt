package app.listener

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdRevenueListener
import com.kwai.network.ad.so_2
import com.kwai.network.ad.u6_2
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import app.nativead.shower.TopOnNativeAdShower
import app.topon.TopOnConfig

/**
 * As in ListenerAdapter, each override casts target to its own type. An instance therefore works
 * only through the interface matching target. (The puzzle result page's fragment result is
 * ResultCallbackAdapter's kind 2.)
 */
class ResultAdapter(val target: Any) :
    CallbackToFutureAdapter.Resolver<Any?>, ListenerSet.Event<Any>, ATAdRevenueListener, u6_2 {

    override fun onAdRevenuePaid(info: ATAdInfo?) {
        val shower = this.target as TopOnNativeAdShower
        val delegateOid = shower.delegateOid
        // Revenue is credited to delegateOid when set, otherwise to the shower's own oid.
        val oid = if (delegateOid == null) shower.oid else delegateOid
        TopOnConfig.notifyRevenue(oid, info)
    }

    override fun a(model: Any?) {
        val owner = this.target as so_2
        owner.a(model as AllianceSwitchModel)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val owner = this.target as androidx.camera.view.e_2
        // The completer is kept in owner.k so it can be completed later.
        owner.k.set(completer)
        return "textureViewImpl_waitForNextFrame"
    }

    override fun invoke(listener: Any) {
        val cues = this.target as CueGroup
        (listener as Player.Listener).onCues(cues)
    }
}
