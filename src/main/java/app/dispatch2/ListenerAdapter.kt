package app.dispatch2

import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.Player
import com.applovin.impl.ge_2
import com.applovin.impl.tl_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity.RequestResultLogger
import app.ads.max.MaxAdRegistry
import app.ads.max2.MaxBannerAd
import app.analytics.PlaybackEventListener
import app.callbacks3.PlayerConstants
import app.events.EventListeners
import app.extract.ExtractorProvider
import app.extract.StreamExtractor
import app.func.Transform
import app.listeners.ListenerList
import app.media.StreamParser
import app.playback.PlaybackFormat
import app.playback.PlaybackPlayer
import app.playback.PlaybackState
import app.pool.Checks
import app.subtitle.SubtitleDecoders
import app.subtitle.SubtitleStreamExtractor
import app.tasks.SessionProcessorSurface
import app.tasks.StringBuilderFactory
import app.track.TrackEventLogger
import app.track.TrackSpecKt
import wallpaper.state.UnlockRw
import galvedex.GalvedexRewardManager
import java.util.Arrays

/**
 * One class serves several interfaces; type chooses the behaviour: apply uses 0 or any other
 * value, invoke uses 1, 3 or any other value.
 */
class ListenerAdapter(@JvmField val target: Any, @JvmField val type: Int) : Transform, ListenerList.ListenerBridge,
    EventListeners.Event, ExtractorProvider, MaxAdRevenueListener, ActivityResultCallback<ActivityResult> {

    /**
     * Always returns exactly one extractor: a subtitle extractor when the decoders support the
     * format, otherwise StreamParser.Unsupported.
     */
    fun createExtractors(): Array<StreamExtractor> {
        val format = target as PlaybackFormat
        val decoders = SubtitleDecoders.instance
        return arrayOf<StreamExtractor>(
            if (decoders.supports(format)) SubtitleStreamExtractor(decoders.createDecoder(format), format)
            else StreamParser.Unsupported(format)
        )
    }

    override fun apply(input: Any?): Any? = when (type) {
        0 -> {
            val session = target as ProcessingSession
            val processor = session.processor
            // apply with type 0 requires session state 2; any other state fails the check with the
            // state in the message.
            Checks.checkArgument(
                session.state == 2,
                StringBuilderFactory.create("Invalid state state:")
                    .append(androidx.fragment.app.l_2.d(session.state)).toString()
            )
            val surfaces = session.currentConfig.surfaces()
            val processorSurfaces = ArrayList<SessionProcessorSurface>()
            for (surface in surfaces) {
                // Every surface must be a SessionProcessorSurface; the first one that is not fails
                // the check.
                Checks.checkArgument(surface is SessionProcessorSurface, "Surface must be SessionProcessorSurface")
                processorSurfaces.add(surface as SessionProcessorSurface)
            }
            session.requestProcessor = ProcessorRequestHandler(processor, processorSurfaces)
            session.captureSession.start()
            // State becomes 3 after the capture session starts and before the pending config and
            // request are applied, in that order.
            session.state = 3
            val pendingConfig = session.pendingConfig
            if (pendingConfig != null) {
                session.applyConfig(pendingConfig)
            }
            val pendingRequest = session.pendingRequest
            if (pendingRequest != null) {
                val requests = Arrays.asList(pendingRequest)
                // pendingRequest is cleared before issueRequests runs.
                session.pendingRequest = null
                session.issueRequests(requests)
            }
            null
        }
        else -> ge_2.A(target as ge_2, input as tl_2)
    }

    override fun onActivityResult(result: ActivityResult) {
        val activity = target as WallpaperDetailNewActivity
        // -1 is RESULT_OK; any other result, or a result without data, is ignored.
        if (result.resultCode == -1) {
            val data = result.data
            if (data != null) {
                // Absent extras read as false and 0.
                val rewardResult = data.getBooleanExtra("galvedex_reward_result", false)
                val request = data.getIntExtra("request", 0)
                val logger = RequestResultLogger(request, rewardResult)
                if (com.android.billingclient.api.o0_2.u) {
                    Log.d("WallpaperDetail", logger())
                }
                if (rewardResult) {
                    activity.wallpaperViewModel.onRewarded()
                    // Request 2 is still rewarded and tracked but not recorded with
                    // GalvedexRewardManager.
                    if (request != 2) {
                        GalvedexRewardManager.recordReward()
                    }
                    // Request 1 logs "reward_video"; any other value, including 0 and 2, logs
                    // "reward_video_timeout".
                    val enterType = if (request == 1) "reward_video" else "reward_video_timeout"
                    val spec = TrackSpec()
                    val pageName = activity.intent.getStringExtra("page_name") ?: ""
                    spec.putExtra("page_name", pageName)
                    spec.putExtra("enter_type", enterType)
                    spec.putExtra("oid", UnlockRw.current.id)
                    val params = TrackSpecKt.newParams(activity)
                    val iterator = com.android.billingclient.api.e_2.d(spec)
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as Map.Entry<*, *>
                        // Every key and value must be a String; any other type throws
                        // ClassCastException.
                        params.put(entry.key as String, entry.value as String)
                    }
                    TrackEventLogger.log("galvedex_reward", "click", params)
                }
            }
        }
    }

    override fun invoke(listener: Any?) {
        when (type) {
            1 -> {
                val player = target as PlayerConstants
                (listener as Player.Listener).onAvailableCommandsChanged(player.availableCommands)
            }
            3 -> {
                val state = target as PlaybackState
                val playerListener = listener as PlaybackPlayer.Listener
                playerListener.onPlayerErrorChanged(state.error)
            }
            else -> (listener as PlaybackEventListener).onReleased()
        }
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        val bannerAd = target as MaxBannerAd
        val placementId = bannerAd.placementId
        // placementId is reported when set; unitId is used only when it is null.
        val unitId = placementId ?: bannerAd.unitId
        MaxAdRegistry.reportRevenue(unitId, ad)
    }

    /**
     * uri and map are ignored, so every source gets the same single extractor.
     */
    override fun createExtractors(uri: Uri?, map: Map<*, *>?): Array<StreamExtractor> {
        return createExtractors()
    }
}
