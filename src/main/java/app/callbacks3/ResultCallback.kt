/*
 * Adapts one untyped target to four callback interfaces, each method casting it to the type it
 * needs. The activity-result path runs the rewarded unlock flow: an earned reward unlocks the
 * detail screen, counts a show unless the request was 2, and logs a galvedex_reward click with
 * page, entry type and oid. The other methods only forward: a task outcome into a completion
 * source, touch coordinates to a pm_2 and an impression view to NativeAd.c.
 */
package app.callbacks3

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.elbevo.SuperUnlockRw
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import galvedex.GalvedexRewardManager
import com.android.billingclient.api.e_2
import com.android.billingclient.api.o0_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.kwai.network.ad.gn_2
import com.kwai.network.ad.pm_2
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.themes.group.detail.RalveTraDetailActivity
import com.vungle.ads.NativeAd
import com.vungle.ads.internal.ImpressionTracker

/** Single-target callback used for an activity result, a task continuation, an ad touch and an impression. */
class ResultCallback(@JvmField val target: Any) :
    Continuation<Any?, Any?>, gn_2.a_2, ActivityResultCallback<Any?>, ImpressionTracker.ImpressionListener {
    /**
     * Target must be a RalveTraDetailActivity. Cancelled results and results with no data are
     * ignored.
     */
    override fun onActivityResult(result: Any?) {
        val activity = target as RalveTraDetailActivity
        result as ActivityResult
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                val earnedReward = data.getBooleanExtra("galvedex_reward_result", false)
                val requestType = data.getIntExtra("request", 0)
                // Debug logging runs only while o0_2.u is true.
                if (o0_2.u) {
                    Log.d("", "reward result: request=$requestType, earned=$earnedReward")
                }
                if (earnedReward) {
                    activity.onAdRewarded(true)
                    if (requestType != 2) {
                        GalvedexRewardManager.recordShow()
                    }

                    // Request 1 gives reward_video; any other value, including the default 0,
                    // gives reward_video_timeout.
                    val enterType = if (requestType == 1) "reward_video" else "reward_video_timeout"

                    val spec = TrackSpec().apply {
                        // The page name comes from the activity's launching intent; orEmpty keeps
                        // a missing extra from reaching the spec as null.
                        putExtra("page_name", activity.intent.getStringExtra("page_name").orEmpty())
                        putExtra("enter_type", enterType)
                        putExtra("oid", SuperUnlockRw.oid)
                    }

                    val extras = activity.buildInstalledExtra()
                    val iterator = e_2.d(spec)
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as Map.Entry<*, *>
                        extras.put(entry.key as String, entry.value as String)
                    }
                    TrackEventLogger.logEvent("galvedex_reward", "click", extras)
                }
            }
        }
    }

    /**
     * Copies the task's outcome into the source; the try variants leave an already completed
     * source unchanged, and a failed task with no exception leaves the source pending. The return
     * value is always null.
     */
    override fun then(task: Task<Any?>): Any? {
        val source = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            source.trySetResult(task.result)
        } else if (task.exception != null) {
            source.trySetException(task.exception!!)
        }
        return null
    }

    /**
     * Passes the four values to the target's b unchanged.
     */
    override fun a(x: Float, y: Float, width: Int, height: Int) {
        (target as pm_2).b(x, y, width, height)
    }

    override fun onImpression(view: View) {
        NativeAd.c(target as NativeAd, view)
    }
}
