package app.listener

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdRevenueListener
import com.kwai.network.ad.so_2
import com.kwai.network.ad.u6_2
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel
import com.bralerix.ui.puzzle.result.PuzzleZaldaDexActivity
import futures.FutureCallbacks
import playback.PlayerApi
import player.ListenerGroup
import app.nativead.shower.TopOnNativeAdShower
import subtitle.CueList
import app.topon.TopOnConfig
import app.track.TrackReporter

/**
 * As in ListenerAdapter, each override casts target to its own type. An instance therefore works
 * only through the interface matching target.
 */
class ResultAdapter(val target: Any) :
    FutureCallbacks.Resolver, ListenerGroup.Event, ATAdRevenueListener, u6_2,
    FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val owner = this.target as PuzzleZaldaDexActivity
        // requestKey is ignored. Only bundles carrying puzzle_target are reported.
        if (bundle.containsKey("puzzle_target")) {
            TrackReporter.report("puzzle_unlock_page", "apply", owner.trackSpec)
        }
    }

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

    override fun attach(completer: FutureCallbacks.Completer?): Any? {
        val owner = this.target as androidx.camera.view.e_2
        // The completer is kept in owner.k so it can be completed later.
        owner.k.set(completer)
        return "textureViewImpl_waitForNextFrame"
    }

    override fun invoke(listener: Any?) {
        val cues = this.target as CueList
        (listener as PlayerApi.EventListener).onCues(cues)
    }
}
