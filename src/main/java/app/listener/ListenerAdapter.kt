package app.listener

import actions.ActionListener
import app.analytics2.AnalyticsHub
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.view.PreviewView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.u0_2
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import galvedex.GalvedexRewardManager
import app.ui.binding.DragScrollBinding
import com.android.billingclient.api.o0_2
import com.applovin.impl.hc_2
import com.applovin.impl.r0_2
import com.applovin.impl.s0_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.zalrara.modulesystem.workman.WorkMan
import com.bralerix.inputmethod.keyboard.Sticker2ContainerLayout
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment
import app.dispatch4.DeferredTask
import drm.DrmEventListener
import events.DisabledRegistry
import events.EventListener
import events.ListenerRegistry
import guard.Guard
import mapping.Mapper
import app.ads.max.MaxAdRegistry
import media.ListenerList
import playback.PlaybackState
import playback.PlayerApi
import player.ListenerGroup
import app.state.UnlockRwState
import app.sticker.preview.StickerPreviewFragment
import storage.LocalStore
import app.track.TrackEventLogger
import track.buildInstalledExtra
import viewcheck.ViewChecks

/**
 * One adapter implements many callback interfaces, and each override casts target to the type it
 * needs. So an instance works only through the interface matching what target holds; a mismatch
 * throws ClassCastException. kind only selects the branch in invoke.
 */
class ListenerAdapter(val target: Any, val kind: Int) :
    Mapper, Guard.Block, ListenerList.Event, hc_2.a_2, ViewChecks.OnViewCheck, ListenerGroup.Event,
    ActionListener, ListenerRegistry, MaxAdRevenueListener, WorkMan.WorkNextCallback,
    ActivityResultCallback<Any?>, NestedScrollView.d_2 {

    override fun addListener(listener: EventListener) {
        val owner = this.target as AnalyticsHub
        synchronized(owner) {
            // While the connector is a DisabledRegistry, the listener is also queued in
            // pendingEvents. It is added to the connector either way. Holding the owner lock keeps
            // the check and both adds together against other code synchronizing on owner.
            if (owner.connector is DisabledRegistry) {
                owner.pendingEvents.add(listener)
            }
            owner.connector.addListener(listener)
        }
    }

    override fun b(v: NestedScrollView, scrollY: Int) {
        val owner = this.target as DownloadRecommendFragment
        // This fires only at exactly the bottom, where scrollY equals the child height minus the
        // viewport height. For example, 2000 - 800 = 1200.
        if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
            val binding = owner.binding as DragScrollBinding?
            if (binding != null) {
                val view = binding.recyclerView
                if (view != null) {
                    // Posting defers the task until after this scroll callback returns.
                    view.post(DeferredTask(owner, 12))
                }
            }
        }
    }

    override fun onActivityResult(output: Any?) {
        val owner = this.target as StickerPreviewFragment
        val result = output as ActivityResult
        // -1 is Activity.RESULT_OK. Any other result code is ignored.
        if (result.n == -1) {
            val data = result.u
            if (data != null) {
                val booleanExtra = data.getBooleanExtra(
                    "galvedex_reward_result",
                    false
                )
                val intExtra = data.getIntExtra("request", 0)
                val tag = owner.logTag
                val buildMessage = StickerPreviewFragment.RequestResultLog(intExtra, booleanExtra)
                if (o0_2.u) {
                    Log.d(tag, buildMessage.invoke() as String)
                }
                if (booleanExtra) {
                    owner.onBillingChecked(true)
                    // Request 2 still grants the reward but skips recording a show.
                    if (intExtra != 2) {
                        GalvedexRewardManager.recordShow()
                    }
                    // Request 1 is tagged reward_video. Any other request, including 2, is tagged
                    // reward_video_timeout.
                    val value = if (intExtra == 1) "reward_video" else "reward_video_timeout"
                    val trackSpec = TrackSpec()
                    trackSpec.putExtra("page_name", owner.getStickerViewModel().pageName)
                    trackSpec.putExtra("enter_type", value)
                    val unlockRwState = UnlockRwState.instance
                    trackSpec.putExtra("oid", unlockRwState.oid)
                    val activityOrNull = owner.activity
                    // Without an attached activity the event is not logged, although the reward
                    // has already been applied.
                    if (activityOrNull != null) {
                        val trackParams = buildInstalledExtra(activityOrNull)
                        val iterator = com.android.billingclient.api.e_2.d(trackSpec)
                        while (iterator.hasNext()) {
                            val entry = iterator.next() as Map.Entry<*, *>
                            // Each spec entry is copied as a string pair. A non-string key or
                            // value throws ClassCastException.
                            trackParams.put(entry.key as String, entry.value as String)
                        }
                        TrackEventLogger.logEvent("galvedex_reward", "click", trackParams)
                    }
                }
            }
        }
    }

    override fun onAction() {
        val owner = this.target as u0_2.c_2
        owner.b()
    }

    override fun invoke(listener: Any?) {
        // Kind 5 forwards track changes and kind 2 forwards cues from a List<Cue> target. Any
        // other kind signals restored DRM keys and ignores target.
        when (this.kind) {
            5 -> {
                val owner = this.target as PlaybackState
                val eventListener = listener as PlayerApi.EventListener
                eventListener.onTracksChanged(owner.trackSelection.tracks)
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
        return owner.i()
    }

    override fun execute(): Any? {
        val owner = this.target as LocalStore
        return owner.load() as Any?
    }

    override fun work(type: Any?): Any? {
        val owner = this.target as Sticker2ContainerLayout
        return owner.getRecentSticker()
    }
}
