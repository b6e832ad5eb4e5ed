/*
 * Adapts one target to an event-store cursor function, a player error event, fragment results and
 * an activity result. Fragment results go by kind to a sticker list, a puzzle page or a theme
 * detail page. The activity result unlocks WallpaperDetailActivity3 after a rewarded video and
 * logs a "galvedex_reward" click event.
 */
package app.callbacks3

import android.app.Activity
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import galvedex.GalvedexRewardManager
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.puzzle.result.PuzzleZaldaDexActivity
import com.bralerix.ui.wallpaper.detail.style3.WallpaperDetailActivity3
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import app.track.TrackReporter
import sticker.StickerListFragment
import events.EventStore
import legacyplayer.PlaybackState
import metrics.DroppedEvent
import wallpaper.state.UnlockRw

/**
 * kind defaults to 0, so an adapter built with only a target sends fragment results to the theme
 * popup handler.
 */
class ResultCallbackAdapter(private val target: Any, private val kind: Int = 0) : ListenerSet.Event<Any>, EventStore.Function<Any?, Any?>,
    ActivityResultCallback<Any?>, FragmentResultListener {
    override fun apply(p1: Any?): Any? {
        target as EventStore
        val cursor = p1 as Cursor
        // From the cursor's current position on, each row's int column 0 and string column 1 are
        // recorded as a MESSAGE_TOO_OLD drop. An empty cursor records nothing, and the function
        // always returns null.
        while (cursor.moveToNext()) {
            val id = cursor.getInt(0)
            val textResponse = cursor.getString(1)
            target.recordDropped(id, DroppedEvent.Reason.MESSAGE_TOO_OLD, textResponse)
        }
        return null
    }

    /**
     * target must be a PlaybackState; its playbackError is passed to
     * Player.Listener.onPlayerErrorChanged.
     */
    override fun invoke(p1: Any) {
        (p1 as Player.Listener).onPlayerErrorChanged((target as PlaybackState).playbackError)
    }

    /**
     * Kind 1: the sticker list reloads when its preview closes; kind 2: the puzzle result page;
     * any other kind: the theme detail page applies its theme when the popup asks for it.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            1 -> onStickerPreviewResult(requestKey, result)
            2 -> onPuzzleResult(requestKey, result)
            else -> onThemePopupResult(requestKey, result)
        }
    }

    private fun onThemePopupResult(requestKey: String, result: Bundle) {
        target as ThemeDetailActivity
        // Only the exact value "apply_theme" applies the theme; a missing key gives null and does
        // nothing.
        if (result.getString("result_code_result") == "apply_theme") {
            target.applyTheme()
        }
    }

    /** Moved from app.callbacks3.CallbackAdapter. */
    private fun onStickerPreviewResult(requestKey: String, result: Bundle) {
        (target as StickerListFragment).let {
            // Results under any other request key are ignored.
            if (requestKey == "StickerPreview") {
                it.viewModel.updateStickerList()
            }
        }
    }

    /** Moved from app.listener.ResultAdapter. */
    private fun onPuzzleResult(requestKey: String, bundle: Bundle) {
        val owner = this.target as PuzzleZaldaDexActivity
        // Only the presence of "puzzle_target" is checked; its value is never read.
        if (bundle.containsKey("puzzle_target")) {
            TrackReporter.report("puzzle_unlock_page", "apply", owner.trackSpec)
        }
    }

    override fun onActivityResult(p1: Any?) {
        val activity = target as WallpaperDetailActivity3
        val result = p1 as ActivityResult
        // Other codes or a missing intent unlock nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                // Missing extras read as false and 0.
                val rewarded = data.getBooleanExtra("galvedex_reward_result", false)
                val request = data.getIntExtra("request", 0)
                if (com.android.billingclient.api.o0_2.u) {
                    // Logged with an empty tag when o0_2.u is true.
                    Log.d("", "reward result: request=$request, rewarded=$rewarded")
                }
                if (rewarded) {
                    // The page unlocks only on a reward; a false flag leaves it as it was.
                    activity.onUnlockResult(true)
                    // Request 2 is the timeout case and is not counted as a reward
                    if (request != 2) {
                        GalvedexRewardManager.recordShow()
                    }
                    // Request 1 gives "reward_video"; any other value gives
                    // "reward_video_timeout".
                    val enterType = if (request == 1) "reward_video" else "reward_video_timeout"
                    val spec = TrackSpec()
                    spec.putExtra("page_name", activity.intent.getStringExtra("page_name") ?: "")
                    spec.putExtra("enter_type", enterType)
                    spec.putExtra("oid", UnlockRw.oid)
                    val params = activity.buildInstalledExtra()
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
