package app.callbacks3

import android.content.Intent
import android.util.Log
import android.view.Display
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.Player
import app.ad.PrefStore
import app.util3.ActivityLauncher
import app.setup.SetupUtils
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import galvedex.GalvedexRewardManager
import clipboard.ClipboardHelper
import clipboard.InputUtils
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.garnera.wallpaper.unlock.MotDetailActivity
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment
import com.bralerix.widget.ViewVisibilityUtils
import app.home.HomeTabFragment
import app.wallpaper.guide.WallpaperActionListener
import deferred.ComponentProvider
import deferred.LazyComponent
import functions.Transform
import listener.ActionCallback
import legacyplayer.LegacyPlayer
import legacyplayer.PlaybackState
import legacyutil.LegacyListeners
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Log as MediaLog
import nativecrash.NativeComponent
import nativecrash.NativeComponentProxy
import org.json.JSONArray
import privacy.PrivacyDialogs
import wallpaper.state.UnlockRw
import videoframe.FrameReleaseTimer

class ActivityCallbackAdapter(@JvmField val target: Any, private val kind: Int) : ListenerSet.Event<Any>,
    FrameReleaseTimer.DisplayWatcher.Listener,
    Transform, LegacyListeners.Event, LazyComponent.Handler, ActivityResultCallback<ActivityResult>,
    ClipboardHelper.ClipSource, PrivacyDialogs.Callback, ActionCallback {

    override fun apply(p1: Any?): Any? {
        return com.applovin.impl.sdk.ad.b_2.U(
            target as com.applovin.impl.sdk.ad.b_2,
            p1 as JSONArray
        )
    }

    /**
     * The native component is stored in the proxy once it becomes available.
     */
    override fun onAvailable(p1: ComponentProvider) {
        val deferred = p1
        target as NativeComponentProxy
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        target.component.set(deferred.get() as NativeComponent)
    }

    override fun updateRefreshRate(display: Display?) {
        target as FrameReleaseTimer
        if (display != null) {
            // For a 60 Hz display, 1E9 / 60 gives 16,666,666 ns per vsync, and the 80% offset is
            // 13,333,332 ns.
            target.vsyncDurationNs = (1E9 / display.refreshRate).toLong()
            target.vsyncOffsetNs = target.vsyncDurationNs * 80 / 100
        } else {
            MediaLog.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Marks both values as unset
            target.vsyncDurationNs = -9223372036854775807
            target.vsyncOffsetNs = -9223372036854775807
        }
    }

    /**
     * The prompt shows at most once and needs the remote flag "activate_active" set to "1".
     */
    override fun showActivatePopup() {
        target as MainActivity
        if (remoteconfig.RemoteConfigHelper.getString2("activate_active") != "1") {
            return
        }
        if (PrefStore.getBoolean("pref_show_activate_active")) {
            return
        }
        // The shown flag is saved before the IME check, so a launch with the keyboard already
        // enabled still uses up the one chance.
        PrefStore.putBoolean("pref_show_activate_active", true)
        if (!InputUtils.isImeDisabled(target)) {
            return
        }
        // SetupKeyboardActivity gets the default setup args, tagged "keyboard" and "activepop".
        val args = SetupUtils.buildDefaultArgs("keyboard", "activepop")
        Intent(target, SetupKeyboardActivity::class.java).apply {
            putExtra("extra_bundle", args)
            ActivityLauncher.launch(target.activateLauncher, this)
        }
    }

    override fun invoke(p1: Any) {
        when (kind) {
            // kind 0 forwards cues to a Player.Listener; any other kind sends the legacy playback
            // state.
            0 -> (p1 as Player.Listener).onCues(target as CueGroup)
            else -> (p1 as LegacyPlayer.EventListener).onPlaybackStateChanged((target as PlaybackState).playbackState)
        }
    }

    /**
     * A drag past a list's footer: kind 10 hands the 3D wallpaper row on to the wallpaper tab, any
     * other kind opens the recommend page's text-art list.
     */
    override fun onAction() {
        when (kind) {
            10 -> (target as WallpaperActionListener).onClose()
            else -> (target as DownloadRecommendFragment).openTextArtPage()
        }
    }

    override fun onActivityResult(p1: ActivityResult) {
        when (kind) {
            7 -> {
                // Back from keyboard setup on the main screen: the activate bar goes once the
                // keyboard is enabled.
                val activity = target as MainActivity
                if (!InputUtils.isImeDisabled(activity)) {
                    ViewVisibilityUtils.hide(activity.binding.flActivate2)
                }
            }
            9 -> {
                // Back from keyboard setup started by a theme list: with the keyboard now enabled
                // the theme detail page opens, as a click does when setup is not needed.
                val fragment = target as HomeTabFragment
                val activity = fragment.activity ?: return
                if (p1.resultCode == -1 && !InputUtils.isImeDisabled(activity)) {
                    ActivityLauncher.start(fragment, ThemeDetailActivity.newIntent(activity))
                }
            }
            else -> onRewardResult(p1)
        }
    }

    private fun onRewardResult(p1: Any?) {
        val activity = target as MotDetailActivity
        val result = p1 as ActivityResult
        // -1 is Activity.RESULT_OK; other codes or a missing intent leave the unlock state
        // untouched.
        if (result.resultCode == -1) {
            val data = result.data
            if (data != null) {
                val rewarded = data.getBooleanExtra("galvedex_reward_result", false)
                val request = data.getIntExtra("request", 0)
                if (com.android.billingclient.api.o0_2.u) {
                    Log.d("", "reward result: request=$request, rewarded=$rewarded")
                }
                // Here the unlock state follows the result both ways, so a false result locks the
                // page again.
                activity.setUnlocked(rewarded)
                if (rewarded) {
                    // Request 2 is the timeout case and is not counted as a reward
                    if (request != 2) {
                        GalvedexRewardManager.instance.recordReward()
                    }
                    // Any request other than 1 is tracked as a timeout.
                    val enterType = if (request == 1) "reward_video" else "reward_video_timeout"
                    val spec = TrackSpec()
                    spec.putExtra("page_name", activity.pageName)
                    spec.putExtra("enter_type", enterType)
                    spec.putExtra("oid", UnlockRw.oid)
                    val params = buildInstalledExtra(activity)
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
