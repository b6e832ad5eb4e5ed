/*
 * Routes three unrelated callback kinds through one class that holds an untyped target. Activity
 * results for a rewarded flow are dispatched by kind: on RESULT_OK with data whose
 * galvedex_reward_result extra is true, the target screen is told to unlock and a galvedex_reward
 * click event is logged with tracking extras taken from a TrackSpec. The two player methods cast
 * the same target to a player type and forward state to a listener. Each path casts target
 * unchecked, so the constructor argument must match the kind and the callback that will be used.
 */
package app.callbacks3

import ai.chat.unlock.AiAssistChatUnlock2Dialog
import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.Player
import app.diy.track.DiyUnlockRwEvent
import app.torrazo.track.TorraZoTracker
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import galvedex.GalvedexRewardManager
import com.android.billingclient.api.e_2
import com.android.billingclient.api.o0_2
import com.quaberia.diy.theme.complete.TorraZoCompleteActivity
import com.bralerix.plugin.track.TrackSpec
import eventdispatch.EventDispatcher
import eventdispatch.EventFlags
import legacyplayer.LegacyPlayer
import legacyplayer.LegacyPlayerImpl
import androidx.media3.common.util.ListenerSet
import app.player.PlayerImpl
import legacyplayer.PlaybackState

/** Shared callback; [kind] selects the activity-result handler, the player callbacks ignore it. */
class ForwardingCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : ListenerSet.Event<Any>, EventDispatcher.IterationFinishedListener<Any?>, ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        // Kind 2 expects a TorraZoCompleteActivity target; every other kind value falls to the
        // AiAssistChatUnlock2Dialog branch, so a wrong pairing throws ClassCastException.
        when (kind) {
            2 -> {
                val dialog = target as TorraZoCompleteActivity
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        val earnedReward = data.getBooleanExtra("galvedex_reward_result", false)
                        val requestType = data.getIntExtra("request", 0)
                        if (o0_2.u) {
                            Log.d("TorraZoComplete", "reward result: request=$requestType, earned=$earnedReward")
                        }
                        if (earnedReward) {
                            dialog.handleUnlockResult(true)
                            // Request type 2 skips recordShow but still unlocks and logs.
                            if (requestType != 2) {
                                GalvedexRewardManager.recordShow()
                            }

                            // Request 1 maps to reward_video; 0 (the default when the extra is
                            // missing), 2 or any other value maps to reward_video_timeout.
                            val enterType = if (requestType == 1) "reward_video" else "reward_video_timeout"

                            val spec = TrackSpec().apply {
                                putExtra("page_name", TorraZoTracker.pageName)
                                putExtra("enter_type", enterType)
                                putExtra("oid", DiyUnlockRwEvent.oid)
                            }

                            // Installed-app extras come first, then each entry from e_2.d(spec) is
                            // added with its key and value cast to String.
                            val extras = dialog.buildInstalledExtra()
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
            else -> {
                val dialog = target as AiAssistChatUnlock2Dialog
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        val earnedReward = data.getBooleanExtra("galvedex_reward_result", false)
                        if (earnedReward) {
                            dialog.onUnlockClicked()

                            val ctx = dialog.activity
                            // The unlock happens even when the dialog has no activity; only the
                            // tracking event is skipped then.
                            if (ctx != null) {
                                val spec = dialog.buildTrackSpec()

                                val extras = ctx.buildInstalledExtra()
                                val iterator = e_2.d(spec)
                                while (iterator.hasNext()) {
                                    val entry = iterator.next() as Map.Entry<*, *>
                                    extras.put(entry.key as String, entry.value as String)
                                }

                                TrackEventLogger.logEvent("galvedex_reward", "click", extras)
                            }
                        } else {
                            // A returned but unearned reward brings the unlock button back instead
                            // of unlocking.
                            dialog.showUnlockButton()
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps the raw flags in LegacyPlayer.Events and reports them against the outer
     * wrappingPlayer, not the impl itself.
     */
    override fun onIterationFinished(listener: Any?, flags: EventFlags) {
        val outer = target as LegacyPlayerImpl
        (listener as LegacyPlayer.EventListener).onEvents(outer.wrappingPlayer, LegacyPlayer.Events(flags))
    }

    /**
     * Computes isPlaying from the PlaybackState target at call time and passes it to the given
     * listener.
     */
    override fun invoke(listener: Any) {
        val holder = target as PlaybackState
        (listener as Player.Listener).onIsPlayingChanged(PlayerImpl.isPlaying(holder))
    }
}
