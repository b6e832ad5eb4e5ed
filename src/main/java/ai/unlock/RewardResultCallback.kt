/*
 * Handles the result of the reward activity started for AiUnlockDialogFragment. On an OK result it
 * reads a reward flag and a request code from the returned intent. For request 1 or 2, success
 * restarts generation and logs a tracking event, failure hides the loading overlay, and both
 * report the outcome to DiyAiHelper. Other results only log, and only when GlobalFlags.isEnabled.
 */
package ai.unlock

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.android.billingclient.api.e_2
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.widget.ViewVisibilityUtils
import app.util2.GlobalFlags
import app.diy.ai.DiyAiHelper
import app.torrazo.track.TorraZoTracker
import app.product.DiyAiUnlockRwProduct
import app.track.TrackEventLogger
import track.buildInstalledExtra

class RewardResultCallback(
    val owner: AiUnlockDialogFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val    fragment = owner

        // -1 is Activity.RESULT_OK; any other code, cancel included, goes to the else branch.
        if (result.getResultCode() == -1) {
            if (GlobalFlags.isEnabled) {
                Log.d(fragment.TAG, "launcher: successful")
            }

            val data = result.getData()
            // With no data intent nothing more runs, so the loading overlay and task state stay as
            // they are.
            if (data != null) {
                // Missing extras default to false and 0, and request 0 is ignored below.
                val isSuccess = data.getBooleanExtra("galvedex_reward_result", false)
                val what = data.getIntExtra("request", 0)

                if (GlobalFlags.isEnabled) {
                    Log.d(fragment.TAG, "request code = $what, isSuccess = $isSuccess")
                }

                // Only requests 1 and 2 are acted on; every other request value is ignored.
                if (what == 1 || what == 2) {
                    if (isSuccess) {
                        fragment.restartGeneration()

                        // A null context, as when the fragment is detached, skips only the
                        // tracking; generation has already restarted.
                        val context = fragment.getContext()
                        if (context != null) {
                            val enterType: String
                            // Request 1 is tracked as reward_video and request 2 as
                            // reward_video_timeout.
                            if (what == 1) {
                                enterType = "reward_video"
                            } else {
                                enterType = "reward_video_timeout"
                            }

                            val spec = TrackSpec()
                            spec.putExtra("page_name", TorraZoTracker.pageName)
                            spec.putExtra("enter_type", enterType)
                            spec.putExtra("oid", DiyAiUnlockRwProduct.oid)

                            // The map starts from the installed extras, then the spec's entries
                            // are copied in, overwriting any equal keys. A key or value that is
                            // not a String throws ClassCastException.
                            val map = buildInstalledExtra(context)

                            val iterator = e_2.d(spec)
                            while (iterator.hasNext()) {
                                val entry = iterator.next() as Map.Entry<*, *>
                                map.put(entry.key as String, entry.value as String)
                            }

                            TrackEventLogger.logEvent("galvedex_reward", "click", map)
                        }
                    } else {
                        ViewVisibilityUtils.hide((fragment.binding!!).progressLoading.root)
                    }

                    // Runs for both success and failure of requests 1 and 2.
                    DiyAiHelper.setTaskStateLiveData(isSuccess)
                }
            }
        } else {
            // Logged for every result code other than -1, not only user cancels.
            if (GlobalFlags.isEnabled) {
                Log.e(fragment.TAG, "launcher: User Canceled")
            }
        }
    }
}
