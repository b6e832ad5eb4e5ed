/*
 * Adapts one owner to extractor, cache progress, activity result, cursor, configuration, task
 * continuation and player listener callbacks, casting it in each method. kind matters only for the
 * player event. The reward result handler reads two extras from the returned intent, unlocks the
 * reward, and logs a tracking event whose params combine the installed extras with the spec's
 * entries.
 */
package app.callbacks3

import android.app.Activity
import android.database.Cursor
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.datasource.cache.CacheWriter
import app.extract.ExtractorProvider
import app.extract.StreamExtractor
import app.playback.PlaybackFormat
import app.subtitle.SubtitleDecoders
import app.subtitle.SubtitleStreamExtractor
import app.media.StreamParser
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFd1bSDK
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.themes.detail.style2.ThemeDetailStyle2Activity
import events.EventStore
import galvedex.GalvedexRewardManager
import java.util.HashSet
import legacyplayer.PlaybackState
import legacyutil.LegacyListeners
import unlock.TmUnlockRw

class ListenerAdapter(val owner: Any?, val kind: Int) : ListenerSet.Event<Any>, ExtractorProvider,
    AFd1bSDK.AFa1ySDK, EventStore.Function<Any?, Any?>,
    CacheWriter.ProgressListener, LegacyListeners.Event, ActivityResultCallback<ActivityResult>,
    SuccessContinuation<Any?, Any?> {
    /**
     * Uri and headers are ignored; the extractors depend only on the owner format.
     */
    override fun createExtractors(uri: Uri?, headers: Map<*, *>?): Array<StreamExtractor> {
        return createExtractors()
    }
    /**
     * Example: requestLength 2000 and bytesCached 500 give 25.0 percent; nothing is reported when
     * e is null.
     */
    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        (owner as com.google.android.exoplayer2.offline.c_2).e?.let {
            // Percentage is unknown (-1) when the total length is unset or zero.
            val percent = if (requestLength != -1L && requestLength != 0L) bytesCached * 100.0f / requestLength else -1.0f
            (it as com.google.android.exoplayer2.offline.a_2.d_2).b(requestLength, bytesCached, percent)
        }
    }
    fun createExtractors(): Array<StreamExtractor> {
        val format = (owner as PlaybackFormat)
        val factory = SubtitleDecoders.instance
        // Returns exactly one extractor: a subtitle extractor when the decoder factory supports
        // the format, otherwise StreamParser.Unsupported for it.
        val result: StreamExtractor = if (factory.supports(format)) {
            SubtitleStreamExtractor(factory.createDecoder(format), format)
        } else {
            StreamParser.Unsupported(format)
        }
        return arrayOf(result)
    }

    override fun onActivityResult(result: ActivityResult) {
        (owner as ThemeDetailStyle2Activity).let {
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    // A missing reward extra counts as not rewarded, and a missing request counts
                    // as 0, which is tracked as a timeout.
                    val rewarded = data.getBooleanExtra("galvedex_reward_result", false)
                    val request = data.getIntExtra("request", 0)
                    // The message is built in a lambda, so the string is formed only when o0_2.u
                    // is true.
                    val buildMessage = { "onActivityResult: request=$request, rewarded=$rewarded" }
                    if (com.android.billingclient.api.o0_2.u) {
                        Log.d("ThemeDetailStyle2Activity", buildMessage())
                    }
                    if (rewarded) {
                        it.setRewardUnlocked(true)
                        // Request 2 still unlocks and is tracked, but it does not call
                        // recordShow.
                        if (request != 2) {
                            GalvedexRewardManager.recordShow()
                        }
                        // Request 1 is tracked as reward_video; any other value, 0 and 2 included,
                        // is tracked as reward_video_timeout.
                        val enterType = if (request == 1) "reward_video" else "reward_video_timeout"
                        val spec = TrackSpec()
                        spec.putExtra("page_name", it.intent.getStringExtra("page_name").orEmpty())
                        spec.putExtra("enter_type", enterType)
                        spec.putExtra("oid", TmUnlockRw.oid)
                        // Spec entries are put over the installed extras, so a key present in both
                        // takes the spec value, and a non-String key or value fails its cast.
                        val params = it.buildInstalledExtra()
                        val iterator = com.android.billingclient.api.e_2.d(spec)
                        while (iterator.hasNext()) {
                            val entry = iterator.next() as Map.Entry<*, *>
                            params.put(entry.key as String, entry.value as String)
                        }
                        TrackEventLogger.logEvent("galvedex_reward", "click", params)
                    }
                }
            }
        }
    }
    /**
     * Groups rows by the id in column 0, creating a set the first time an id appears and adding
     * metadata built from columns 1 and 2; an empty cursor leaves the map unchanged.
     */
    override fun apply(input: Any?) : Any? {
        val metadataById = owner as MutableMap<Long, MutableSet<EventStore.Metadata>>
        val cursor = input as Cursor
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            var set = metadataById[id]
            if (set == null) {
                set = HashSet()
                metadataById[id] = set
            }
            set.add(EventStore.Metadata(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }
    override fun onConfigurationChanged(changed: Boolean): Unit {
        AFb1tSDK.b(owner as AFb1tSDK, changed)
    }
    /**
     * SuccessContinuation runs only after a successful task; the result is ignored and the owner's
     * activate task is chained instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?) : Task<Any?> {
        return (owner as qg.f_2).activate() as Task<Any?>
    }
    override fun invoke(listener: Any) : Unit {
        // Kind 0 tells a Player.Listener the tracks of the PlaybackState owner; any other kind its
        // playback suppression reason.
        val player = owner as PlaybackState
        when (kind) {
            0 -> (listener as Player.Listener).onTracksChanged(player.tracks)
            else -> (listener as Player.Listener).onPlaybackSuppressionReasonChanged(player.playbackSuppressionReason)
        }
    }
}
