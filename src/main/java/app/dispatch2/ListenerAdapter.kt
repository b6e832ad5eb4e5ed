/*
 * Lets one object stand in for several callback interfaces: an extractor factory, a transform that
 * finishes starting a processing session, player listener events, and an ad revenue listener.
 * createExtractors and onAdRevenuePaid ignore type and depend only on how target casts. apply with
 * type 0 checks the session's state and surfaces, starts capture, marks the session as state 3,
 * then replays any config or request that was queued.
 */
package app.dispatch2

import android.net.Uri
import androidx.core.util.Preconditions
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import com.applovin.impl.ge_2
import com.applovin.impl.tl_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import app.ads.max.MaxAdRegistry
import app.ads.max2.MaxBannerAd
import app.analytics.PlaybackEventListener
import app.extract.ExtractorProvider
import app.extract.StreamExtractor
import functions.Transform
import app.media.StreamParser
import app.playback.PlaybackFormat
import legacyplayer.PlaybackState
import app.subtitle.SubtitleDecoders
import app.subtitle.SubtitleStreamExtractor
import app.tasks.SessionProcessorSurface
import app.tasks.StringBuilderFactory
import java.util.Arrays

/**
 * One class serves several interfaces; type chooses the behaviour: apply uses 0 or any other
 * value, invoke uses 1, 3 or any other value. (Its activity result, the wallpaper detail page's
 * reward video, is ActivityCallbackAdapter's kind 14.)
 */
class ListenerAdapter(@JvmField val target: Any, @JvmField val type: Int) : Transform, ListenerSet.Event<Any>,
    ExtractorProvider, MaxAdRevenueListener {

    /**
     * Always returns a one-element array: a subtitle extractor when the shared decoders support
     * the format, otherwise an Unsupported parser for that format.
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
            // The session must be in state 2, otherwise Preconditions throws
            // IllegalArgumentException with a message built from the current state.
            Preconditions.checkArgument(
                session.state == 2,
                StringBuilderFactory.create("Invalid state state:")
                    .append(androidx.fragment.app.l_2.d(session.state)).toString()
            )
            val surfaces = session.currentConfig.surfaces()
            val processorSurfaces = ArrayList<SessionProcessorSurface>()
            // Every surface in the current config must be a SessionProcessorSurface; the first
            // that is not throws before any session field changes, so the session stays in state
            // 2.
            for (surface in surfaces) {
                Preconditions.checkArgument(surface is SessionProcessorSurface, "Surface must be SessionProcessorSurface")
                processorSurfaces.add(surface as SessionProcessorSurface)
            }
            // Order matters: the request handler is set and capture started before the state
            // becomes 3, and queued work is replayed only after that.
            session.requestProcessor = ProcessorRequestHandler(processor, processorSurfaces)
            session.captureSession.start()
            session.state = 3
            val pendingConfig = session.pendingConfig
            if (pendingConfig != null) {
                session.applyConfig(pendingConfig)
            }
            val pendingRequest = session.pendingRequest
            if (pendingRequest != null) {
                val requests = Arrays.asList(pendingRequest)
                // The pending request is cleared before issuing, so this path issues it once,
                // wrapped in a single-element list.
                session.pendingRequest = null
                session.issueRequests(requests)
            }
            // Type 0 always returns null; other types delegate to ge_2.A and return its result.
            null
        }
        else -> ge_2.A(target as ge_2, input as tl_2)
    }

    /**
     * Type 1 passes the player's current available commands and type 3 passes the stored playback
     * error; every other type, including 4 from ActionRunnable, needs a PlaybackEventListener and
     * calls onReleased.
     */
    override fun invoke(listener: Any) {
        when (type) {
            1 -> {
                val player = target as Player
                (listener as Player.Listener).onAvailableCommandsChanged(player.availableCommands)
            }
            3 -> {
                val state = target as PlaybackState
                val playerListener = listener as Player.Listener
                playerListener.onPlayerErrorChanged(state.playbackError)
            }
            else -> (listener as PlaybackEventListener).onReleased()
        }
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        val bannerAd = target as MaxBannerAd
        val placementId = bannerAd.delegateOid
        // The delegate oid is reported when set; the banner's own oid is used only when it is null.
        val unitId = placementId ?: bannerAd.oid
        // The ad goes to the registry under whichever id was chosen, so the delegate's id takes
        // precedence.
        MaxAdRegistry.dispatchAd(unitId, ad)
    }

    /**
     * The uri and map are ignored; the result is the same as the no-argument overload.
     */
    override fun createExtractors(uri: Uri?, map: Map<*, *>?): Array<StreamExtractor> {
        return createExtractors()
    }
}
