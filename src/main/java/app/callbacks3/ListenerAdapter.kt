package app.callbacks3

import android.database.Cursor
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.Player
import app.track.TrackEventLogger
import app.track.TrackHelper
import cache.CacheWriter
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFd1bSDK
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.themes.detail.style2.ThemeDetailStyle2Activity
import common.ListenerRegistry
import events.EventStore
import extractor.Extractor
import extractor.ExtractorFactory
import java.util.HashSet
import playback.PlaybackSnapshot
import playback.PlayerApi
import remoteconfig.RemoteConfig
import reward.RewardManager
import source.ExtractorFallbacks
import subtitle.DecoderFactory
import text.SubtitleExtractor
import theme.ThemeSession
import util.ListenerList

/**
 * kind matters only in invoke. The other overrides depend on the owner's type alone.
 */
class ListenerAdapter(val owner: Any?, val kind: Int) : ListenerRegistry.ListenerBridge, ExtractorFactory,
    AFd1bSDK.AFa1ySDK, EventStore.CursorFunction,
    CacheWriter.ProgressListener, ListenerList.Event, ActivityResultCallback<ActivityResult>,
    SuccessContinuation<Any?, Any?> {
    /**
     * uri and headers are ignored, so this returns the same result as the no-argument overload.
     */
    override fun createExtractors(uri: Uri, headers: Map<*, *>?): Array<Extractor> {
        return createExtractors()
    }
    /**
     * Example: 50 of 200 bytes cached gives 25.0. Nothing is reported when no listener is set.
     */
    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        (owner as com.google.android.exoplayer2.offline.c_2).e?.let {
            // Percentage is unknown (-1) when the total length is unset or zero.
            val percent = if (requestLength != -1L && requestLength != 0L) bytesCached * 100.0f / requestLength else -1.0f
            (it as com.google.android.exoplayer2.offline.a_2.d_2).b(requestLength, bytesCached, percent)
        }
    }
    override fun createExtractors(): Array<Extractor> {
        val format = (owner as androidx.media3.common.h_2)
        val factory = DecoderFactory.DEFAULT
        // An unsupported format still gets one fallback extractor, so the array always has exactly
        // one element.
        val result: Extractor = if (factory.supports(format)) {
            SubtitleExtractor(factory.create(format), format)
        } else {
            ExtractorFallbacks.Unsupported(format)
        }
        return arrayOf(result)
    }

    override fun onActivityResult(result: ActivityResult) {
        (owner as ThemeDetailStyle2Activity).let {
            if (result.resultCode == -1) {
                val data = result.data
                if (data != null) {
                    val rewarded = data.getBooleanExtra("galvedex_reward_result", false)
                    // request defaults to 0 when the extra is missing.
                    val request = data.getIntExtra("request", 0)
                    // The message is only built when the flag checked below is set.
                    val buildMessage = { "onActivityResult: request=$request, rewarded=$rewarded" }
                    if (com.android.billingclient.api.o0_2.u) {
                        Log.d("ThemeDetailStyle2Activity", buildMessage())
                    }
                    if (rewarded) {
                        it.setRewardUnlocked(true)
                        // Request 2 still unlocks and is tracked, but it does not call
                        // onRewardEarned.
                        if (request != 2) {
                            RewardManager.onRewardEarned()
                        }
                        // Only request 1 is tracked as reward_video. Every other value, including
                        // 0 and 2, is tracked as reward_video_timeout.
                        val enterType = if (request == 1) "reward_video" else "reward_video_timeout"
                        val spec = TrackSpec()
                        spec.putExtra("page_name", it.pageInfo().pageName)
                        spec.putExtra("enter_type", enterType)
                        spec.putExtra("oid", ThemeSession.current.oid)
                        val params = TrackHelper.createParams(it)
                        val iterator = com.android.billingclient.api.e_2.d(spec)
                        while (iterator.hasNext()) {
                            val entry = iterator.next() as Map.Entry<*, *>
                            params.put(entry.key as String, entry.value as String)
                        }
                        TrackEventLogger.log("galvedex_reward", "click", params)
                    }
                }
            }
        }
    }
    override fun apply(input: Any) : Any? {
        // Rows are grouped by the id in column 0; columns 1 and 2 are the key and value. A set is
        // created on the first row for each id.
        val metadataById = owner as MutableMap<Long, MutableSet<EventStore.KeyValue>>
        val cursor = input as Cursor
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            var set = metadataById[id]
            if (set == null) {
                set = HashSet()
                metadataById[id] = set
            }
            set.add(EventStore.KeyValue(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }
    override fun onConfigurationChanged(changed: Boolean): Unit {
        AFb1tSDK.b(owner as AFb1tSDK, changed)
    }
    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?) : Task<Any?> {
        // The incoming result is ignored; the continuation always chains into activate.
        return (owner as RemoteConfig).activate() as Task<Any?>
    }
    override fun invoke(listener: Any?) : Unit {
        // Kind 0 expects a PlayerHolder owner and a Player.Listener. Any other kind expects a
        // PlaybackSnapshot owner and a PlayerApi.Listener.
        when (kind) {
            0 -> {
                return (owner as PlayerHolder).let { player ->
                    return@let (listener as Player.Listener).onTracksChanged(player.trackInfo.tracks)
                }
            }
            else -> {
                return (owner as PlaybackSnapshot).let { player ->
                    return@let (listener as PlayerApi.Listener).onPlaybackSuppressionReasonChanged(player.suppressionReason)
                }
            }
        }
    }
}
