package app.listener

import android.view.View
import androidx.arch.core.util.Function
import androidx.camera.view.PreviewView
import androidx.fragment.app.u0_2
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.common.util.ListenerSet
import com.applovin.impl.hc_2
import com.applovin.impl.r0_2
import com.applovin.impl.s0_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import drm.DrmEventListener
import app.ads.max.MaxAdRegistry
import legacyplayer.PlaybackState
import listener.ActionCallback
import storage.LocalStore
import viewcheck.ViewChecks

/**
 * One adapter implements many callback interfaces, and each override casts target to the type it
 * needs. So an instance works only through the interface matching what target holds; a mismatch
 * throws ClassCastException. kind only selects the branch in invoke. (The sticker preview's
 * activity result is ActivityCallbackAdapter's kind 17; the analytics hub's listener registry and
 * the recommend page's scroll listener and the sticker container's recent-stickers step are
 * app.callbacks3.MultiCallbackAdapter's.)
 */
class ListenerAdapter(val target: Any, val kind: Int) :
    Function<Any?, Any?>, pb.b_2.a_2<Any?>, ListenerSet.Event<Any>, hc_2.a_2, ViewChecks.OnViewCheck,
    ActionCallback, MaxAdRevenueListener {

    override fun onAction() {
        val owner = this.target as u0_2.c_2
        owner.b()
    }

    override fun invoke(listener: Any) {
        // Kind 5 forwards track changes and kind 2 forwards cues from a List<Cue> target. Any
        // other kind signals restored DRM keys and ignores target.
        when (this.kind) {
            5 -> {
                val owner = this.target as PlaybackState
                val eventListener = listener as Player.Listener
                eventListener.onTracksChanged(owner.tracks)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val owner = this.target as List<Cue>
                (listener as Player.Listener).onCues(owner)
            }
            else -> {
                (listener as DrmEventListener).onDrmKeysRestored()
            }
        }
    }

    override fun onAdRevenuePaid(maxAd: MaxAd) {
        // Here target holds the oid that the revenue event is dispatched under.
        val oidShow = this.target as String
        MaxAdRegistry.dispatchAd(oidShow, maxAd)
    }

    override fun a(event: Any?) {
        val owner = this.target as s0_2.a_2
        r0_2.I(owner, event as s0_2)
    }

    override fun apply(input: Any?): Any? {
        val owner = this.target as androidx.camera.view.a_2
        owner.a(PreviewView.StreamState.STREAMING)
        return null as Any?
    }

    override fun onCheck(view: View?): Boolean {
        val owner = this.target as BottomSheetDragHandleView
        return owner.performClick()
    }

    override fun execute(): Any? {
        val owner = this.target as LocalStore
        return owner.load() as Any?
    }
}
