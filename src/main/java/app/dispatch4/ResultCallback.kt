/*
 * Implements several callback interfaces in one class, where the kind chosen at construction
 * decides which branch handles an activity result or a listener event. One activity result submits
 * an assistant chat unlock after a reward and logs a tracking event. The other rechecks whether a
 * theme is installed once the keyboard is enabled. Listener events dispatch an analytics event or
 * a seek notification. applyVisibility toggles an empty view and swaps the ad container's
 * contents, and neither it nor apply reads kind.
 */
package app.dispatch4

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ads2.AdViewUtils
import analytics.AnalyticsCollector
import analytics.AnalyticsListener
import androidx.media3.common.util.ListenerSet
import ai.chat.unlock.AiAssistChatUnlockDialog
import app.ui.binding.ProfileBinding
import track.event.MineNameEvent
import functions.Transform
import legacyplayer.LegacyPlayer
import clipboard.InputUtils
import app.talleto.TextArtPreviewAdapter
import app.talleto.TextArtFragment
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import com.applovin.impl.tl_2
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.widget.ViewVisibilityUtils

// Bundles several callbacks; kind selects which branch handles a call.
class ResultCallback(val target: Any, val kind: Int) :
    ListenerSet.Event<Any>, Transform, ActivityResultCallback<Any?>, TextArtPreviewAdapter.ItemListener {

    override fun onActivityResult(event: Any?) {
        when (kind) {
            4 -> {
                val dialog = target as AiAssistChatUnlockDialog
                val result = event as ActivityResult;
                // Non-OK results and results without an Intent leave the dialog untouched. Only an
                // OK result with data reaches either the unlock path or the hide-progress path.
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        if (data.getBooleanExtra(
                                "galvedex_reward_result",
                                false
                            )
                        ) {
                            // The unlock is submitted before tracking, so it still happens when
                            // the dialog has no activity and nothing is logged.
                            dialog.submitUnlock()
                            dialog.activity?.let { activity ->
                                val spec: TrackSpec = dialog.createTrackSpec()
                                val extra = activity.buildInstalledExtra()
                                com.android.billingclient.api.e_2.d(spec)
                                    .forEach { entry ->
                                        entry as Map.Entry<*, *>
                                        extra.put(entry.key as String, entry.value as String)
                                    };
                                TrackEventLogger.logEvent("galvedex_reward", "click", extra);
                            }
                        } else {
                            // An OK result whose reward flag is false or missing only hides the
                            // loading indicator, because the flag defaults to false.
                            ViewVisibilityUtils.hide((dialog.binding!! as ProfileBinding).progressLoading.root);
                        }
                    }
                }
            }

            else -> {

                val activity = target as TryoutKeyboardActivity
                val result = event as ActivityResult;

                if (result.resultCode == Activity.RESULT_OK) {
                    // The theme check runs only when the result is OK and the input method is not
                    // disabled for this activity.
                    if (!InputUtils.isImeDisabled(activity)) {
                        activity.checkThemeInstalled()
                    }
                }
            }
        }
    }

    override fun invoke(p1: Any) {
        when (kind) {
            1 -> {
                val event = target as AnalyticsListener.Event
                AnalyticsCollector.dispatch(event, p1 as AnalyticsListener);
            }

            else -> {
                // Every kind other than 1 ignores target and treats p1 as a legacy player
                // listener.
                val listener = p1 as LegacyPlayer.EventListener
                listener.onSeekProcessed()
            }
        }
    }

    override fun apply(p1: Any?): Any? {
        return com.applovin.impl.sdk.ad.b_2.X(target as com.applovin.impl.sdk.ad.b_2, p1 as tl_2);
    }

    override fun applyVisibility(visibility: Int) {
        val fragment = target as TextArtFragment;
        // Returns early when the fragment is detached or has no activity, so neither the empty
        // view nor the ad container is touched.
        if (!fragment.isAdded) {
            return
        }

        val activity = fragment.activity ?: return

        // A missing empty view is skipped, but the ad container below is still updated.
        fragment.emptyView?.visibility = visibility
        // A VISIBLE empty view clears the ad container. Any other value, such as INVISIBLE or
        // GONE, attaches an ad into it instead.
        if (visibility == View.VISIBLE) {
            AdViewUtils.clearChildren(fragment.adContainer)
        } else {
            MineNameEvent.Ta.attachBanner(fragment.adContainer, activity)
        }
    }


}
