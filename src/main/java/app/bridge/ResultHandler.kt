/*
 * Routes callbacks from several libraries to one object. apply branches on kind, while the other
 * callbacks ignore kind and cast target to the type each one needs. With kind 1, apply passes
 * target and input to b_2.V; with any other kind it encodes a SessionEvent, logs it and returns
 * its bytes. onActivityResult handles a reward result for the detail activity, either unlocking
 * the wallpaper and logging a click event or resetting the unlock state. then reports whether a
 * queued crash report was enqueued, and mapTime and invoke hand their work to a TimeOffset and a
 * Player.Listener.
 */
package app.bridge

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.android.billingclient.api.e_2
import com.android.billingclient.api.o0_2
import com.applovin.impl.tl_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.bralerix.selledor.AutoWallpaperDetailActivity
import com.bralerix.plugin.track.TrackSpec
import crashreport.QueuedReport
import kotlin.text.Charsets
import androidx.arch.core.util.Function
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import com.google.android.datatransport.Transformer
import logging.CrashLogger
import sessions.SessionEvent
import sessions.SessionEvents
import timing.PlaybackTimeline
import timing.TimeOffset
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import wallpaper.state.UnlockRw

// One object serving several callback interfaces; kind selects the branch taken in apply().
class ResultHandler(
    val target: Any?,
    val kind: Int,
) : Function<Any?, Any?>,
    java.util.function.Function<Any?, Any?>,
    ListenerSet.Event<Any>,
    PlaybackTimeline.TimeMapper,
    Continuation<Any?, Any?>,
    Transformer<Any?, Any?>,
    ActivityResultCallback<ActivityResult> {
    /**
     * Only kind 1 is singled out, so every other value, 0 included, takes the session-event
     * branch; a mismatched kind fails as a ClassCastException when input or target is cast.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            1 -> {
                val ad = target as com.applovin.impl.sdk.ad.b_2
                val value = input as tl_2?
                return com.applovin.impl.sdk.ad.b_2.V(ad, value)
            }

            else -> {
                val event = input as SessionEvent?
                val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
                Log.d("EventGDTLogger", "Session Event: $encoded")
                // The returned bytes are the UTF-8 form of the same string that was just logged.
                return encoded.toByteArray(Charsets.UTF_8)
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val activity = target as AutoWallpaperDetailActivity
        val resultCode = result.resultCode
        // -1 is Activity.RESULT_OK; any other code, RESULT_CANCELED included, is logged as a
        // cancel and changes nothing.
        if (resultCode == -1) {
            Log.i("AutoWallpaperActivity", "launcher: successful")
            val data = result.data
            if (data != null) {
                // A missing extra reads as not rewarded and as request 0, which no branch below
                // handles.
                val booleanExtra = data.getBooleanExtra("galvedex_reward_result", false)
                val intExtra = data.getIntExtra("request", 0)
                val buildMessage = AutoWallpaperDetailActivity.ResultLogger(intExtra, booleanExtra)
                // The ResultLogger text is produced and logged only while o0_2.u is true.
                if (o0_2.u) {
                    Log.d("AutoWallpaperDetailActivity", buildMessage.invoke() as String)
                }
                // Only request 2 is acted on: a rewarded result unlocks and logs an event, and an
                // unrewarded one resets the unlock state.
                if (intExtra == 2) {
                    if (booleanExtra) {
                        activity.unlockCurrentWallpaper()
                        val enterType = if (intExtra == 1) "reward_video" else "reward_video_timeout"
                        val spec = TrackSpec()
                        var stringExtra = activity.intent.getStringExtra("page_name")
                        // A missing page_name is sent as an empty string, so the extra always has
                        // a value.
                        if (stringExtra == null) {
                            stringExtra = ""
                        }
                        spec.putExtra("page_name", stringExtra)
                        spec.putExtra("enter_type", enterType)
                        spec.putExtra("oid", UnlockRw.oid)
                        val params = activity.buildInstalledExtra()
                        // Each entry that e_2.d yields for the spec is copied into params, with
                        // its key and value cast to String; an entry that is not a String throws
                        // ClassCastException.
                        val iterator = e_2.d(spec)
                        while (iterator.hasNext()) {
                            val entry = iterator.next() as Map.Entry<*, *>
                            params.put(entry.key as String, entry.value as String)
                        }
                        TrackEventLogger.logEvent("galvedex_reward", "click", params)
                    } else {
                        activity.resetUnlockState()
                    }
                }
            }
        } else {
            Log.e("AutoWallpaperActivity", "launcher: User Canceled")
        }
    }

    /**
     * Returns true only when the task succeeded. A report file that cannot be deleted is only
     * warned about and still counts as enqueued.
     */
    override fun then(task: Task<Any?>): Any {
        val enqueued: Boolean
        if (task.isSuccessful) {
            val result = task.result as QueuedReport?
            val logger = CrashLogger.instance
            logger.debug("Crashlytics report successfully enqueued to DataTransport: ${result!!.getReportId()}")
            val file = result.getReportFile()
            if (file.delete()) {
                logger.debug("Deleted report file: ${file.path}")
            } else {
                logger.warn("Crashlytics could not delete report file: ${file.path}", null)
            }
            enqueued = true
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
            enqueued = false
        }
        return enqueued
    }

    override fun mapTime(time: Long): Long = (target as TimeOffset).adjust(time)

    override fun invoke(listener: Any) {
        // listener must be a Player.Listener.
        val videoSize = target as VideoSize
        (listener as Player.Listener).onVideoSizeChanged(videoSize)
    }
}
