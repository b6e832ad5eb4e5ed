/*
 * Adapts one target object to many callback interfaces, with the integer kind choosing what
 * invoke, onAction and onActivityResult do. Every override first casts target, and often its
 * argument, to the type its case expects. The pair given to the constructor must therefore match
 * the interface the adapter is registered under, or the call throws ClassCastException.
 * onActivityResult hands each kind to a private handler. The reward-video handlers read the
 * "galvedex_reward_result" and "request" extras and update their screen. On a reward they log a
 * "galvedex_reward" click event built from the host's installed extras plus entries taken from a
 * TrackSpec. Apart from logging, they act only on RESULT_OK with data.
 */
package app.callbacks3

import ai.chat.unlock.AiChatUnlockDialog
import ai.unlock.AiUnlockAgainDialogFragment
import android.app.Activity
import app.diy.ai.DiyAiHelper
import app.product.DiyAiUnlockRwProduct
import app.sound.ui.SoundSelectFragment
import app.state.UnlockRwState
import app.sticker.preview.RequestResultLog
import app.sticker.preview.StickerPreviewFragment
import app.torrazo.track.TorraZoTracker
import app.ui.binding.DiyBgAiUnlockSheetBinding
import app.ui.binding.ButtonPanelBinding
import app.unlock.UnlockSheetFragment
import app.util2.GlobalFlags
import com.android.billingclient.api.o0_2
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import com.bralerix.widget.setGone
import unlock.TmUnlockRw
import android.content.Intent
import android.util.Log
import android.view.Display
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.C
import androidx.media3.common.Player
import app.ad.PrefStore
import app.util3.ActivityLauncher
import app.setup.SetupUtils
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import galvedex.GalvedexRewardManager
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

/**
 * target is exposed as a JVM field. kind is read only by invoke, onAction, onActivityResult and
 * the handler shared by kinds 6 and 12, so apply, onAvailable, updateRefreshRate and
 * showActivatePopup behave the same for every kind.
 */
class ActivityCallbackAdapter(@JvmField val target: Any, private val kind: Int) : ListenerSet.Event<Any>,
    FrameReleaseTimer.DisplayWatcher.Listener,
    Transform, LegacyListeners.Event, LazyComponent.Handler, ActivityResultCallback<ActivityResult>,
    PrivacyDialogs.Callback, ActionCallback {

    override fun apply(p1: Any?): Any? {
        // Casts target and the argument, which must be a JSONArray, and returns whatever the
        // static call returns; nothing is added to the result here.
        return com.applovin.impl.sdk.ad.b_2.U(
            target as com.applovin.impl.sdk.ad.b_2,
            p1 as JSONArray
        )
    }

    override fun onAvailable(provider: ComponentProvider) {
        target as NativeComponentProxy
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            // The debug line is written only when the Crashlytics tag is loggable at DEBUG; the
            // component is stored either way.
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        // The provider's instance is cast to NativeComponent and passed to the set method of the
        // proxy's component.
        target.component.set(provider.get() as NativeComponent)
    }

    override fun updateRefreshRate(display: Display?) {
        target as FrameReleaseTimer
        if (display != null) {
            // Frame period from the refresh rate: at 60 Hz, 1E9 / 60 = 16666666.67, which toLong
            // truncates to 16666666 ns.
            target.vsyncDurationNs = (1E9 / display.refreshRate).toLong()
            // The offset is 80 percent of the period, multiplying before dividing so the integer
            // division truncates only once: 16666666 * 80 / 100 = 13333332 ns.
            target.vsyncOffsetNs = target.vsyncDurationNs * 80 / 100
        } else {
            MediaLog.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Marks both values as unset
            target.vsyncDurationNs = C.TIME_UNSET
            target.vsyncOffsetNs = C.TIME_UNSET
        }
    }

    override fun showActivatePopup() {
        target as MainActivity
        // Gated by remote config: any value other than the string "1" returns here, before the
        // preference is touched.
        if (remoteconfig.RemoteConfigHelper.getString2("activate_active") != "1") {
            return
        }
        // Once the flag has been stored, every later call returns here.
        if (PrefStore.getBoolean("pref_show_activate_active")) {
            return
        }
        // The flag is stored before the keyboard check, so a user whose keyboard is already
        // enabled also uses up the single showing and never gets the popup later.
        PrefStore.putBoolean("pref_show_activate_active", true)
        // The setup screen opens only while the keyboard is still disabled.
        if (!InputUtils.isImeDisabled(target)) {
            return
        }
        // Setup arguments built from "keyboard" and "activepop" go into the intent under
        // "extra_bundle".
        val args = SetupUtils.buildDefaultArgs("keyboard", "activepop")
        Intent(target, SetupKeyboardActivity::class.java).apply {
            putExtra("extra_bundle", args)
            // Launched through the activity's activateLauncher, so the result goes to whatever
            // callback that launcher was registered with, not back to this method.
            ActivityLauncher.launch(target.activateLauncher, this)
        }
    }

    override fun invoke(p1: Any) {
        when (kind) {
            // Kind 0 hands target, a CueGroup, to Player.Listener.onCues. Any other kind treats
            // target as a PlaybackState and forwards its playbackState value to the legacy
            // listener.
            0 -> (p1 as Player.Listener).onCues(target as CueGroup)
            else -> (p1 as LegacyPlayer.EventListener).onPlaybackStateChanged((target as PlaybackState).playbackState)
        }
    }

    /**
     * A drag past a list's footer: kind 10 hands the 3D wallpaper row on to the wallpaper tab, kind
     * 6 opens the sticker store, any other kind opens the recommend page's text-art list.
     */
    override fun onAction() {
        when (kind) {
            // Kind 10 only calls onClose on the listener; no recommend fragment is involved.
            10 -> (target as WallpaperActionListener).onClose()
            // Moved from app.callbacks3.RevenueCallbackAdapter (kind 6): the sticker row opens the
            // sticker store.
            6 -> {
                val fragment = target as DownloadRecommendFragment
                // requireContext throws if the fragment is no longer attached when the action
                // arrives.
                fragment.recommendViewModel.openStickerPage(fragment.requireContext())
            }
            else -> (target as DownloadRecommendFragment).openTextArtPage()
        }
    }

    override fun onActivityResult(p1: ActivityResult) {
        // Each kind expects target to be one particular screen. Kinds not listed below, including
        // 0, fall through to onRewardResult and so must carry a MotDetailActivity.
        when (kind) {
            7 -> {
                // Back from keyboard setup on the main screen: the activate bar goes once the
                // keyboard is enabled.
                val activity = target as MainActivity
                // The result code is not checked for kind 7; only whether the keyboard is now
                // enabled decides if flActivate2 is hidden.
                if (!InputUtils.isImeDisabled(activity)) {
                    ViewVisibilityUtils.hide(activity.binding.flActivate2)
                }
            }
            9 -> {
                // Back from keyboard setup started by a theme list: with the keyboard now enabled
                // the theme detail page opens, as a click does when setup is not needed.
                val fragment = target as HomeTabFragment
                // A fragment already detached from its activity returns with nothing done.
                val activity = fragment.activity ?: return
                if (p1.resultCode == Activity.RESULT_OK && !InputUtils.isImeDisabled(activity)) {
                    // The theme detail page opens only when the result is RESULT_OK and the
                    // keyboard is enabled; otherwise nothing opens.
                    ActivityLauncher.start(fragment, ThemeDetailActivity.createKeyboardIntent(activity))
                }
            }
            // Kinds 6 and 12 share onUnlockRewardResult, which checks kind a second time to tell
            // them apart.
            6, 12 -> onUnlockRewardResult(p1)
            13 -> onTryoutResult(p1)
            14 -> onWallpaperRewardResult(p1)
            15 -> onUnlockSheetResult(p1)
            5 -> onSoundSetupResult(p1)
            17 -> onStickerRewardResult(p1)
            3 -> onAiUnlockAgainResult(p1)
            else -> onRewardResult(p1)
        }
    }

    /** Moved from app.dispatch2.MultiCallback: kind 6 the AI chat unlock dialog, any other kind the theme detail page. */
    private fun onUnlockRewardResult(activityResult: Any) {
        when (kind) {
            6 -> {
                val dialog = target as AiChatUnlockDialog
                val activityResult = activityResult as androidx.activity.result.ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // A null data intent ends the handler silently, even for RESULT_OK.
                    activityResult.data?.let { data ->
                        if (data.getBooleanExtra("galvedex_reward_result", false)) {
                            // The dialog is unlocked and dismissed first. The event is logged only
                            // if the dialog still has an activity afterwards. Unlike the theme
                            // path, no reward show is recorded.
                            dialog.unlockAndDismiss()
                            dialog.activity?.let { activity ->
                                val spec = dialog.buildTrackSpec()
                                val trackMap = activity.buildInstalledExtra()
                                // Each key-value pair obtained for the spec is put into the map on
                                // top of the activity's installed extras.
                                for ((k, v) in com.android.billingclient.api.e_2.d(spec)) {
                                    trackMap.put(k, v)
                                }
                                TrackEventLogger.logEvent("galvedex_reward", "click", trackMap)
                            }
                        } else {
                            // A declined reward only switches the dialog to its downloading state;
                            // no event is logged.
                            dialog.showDownloading()
                        }
                    }
                }
            }

            else -> {
                // Every kind except 6 lands here, so `target` must be a ThemeDetailActivity.
                val activity = target as ThemeDetailActivity
                val activityResult = activityResult as androidx.activity.result.ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    activityResult.data?.let { data ->
                        val reward = data.getBooleanExtra("galvedex_reward_result", false)
                        val request = data.getIntExtra("request", 0)
                        // The message is built in a lambda and formatted only when o0_2.u is true.
                        val requestTxtMl = { "request:$request, reward:$reward" }
                        if (com.android.billingclient.api.o0_2.u) Log.d("ThemeDetailActivity", requestTxtMl())
                        if (reward) {
                            // The activity's ad result is set before any counting or tracking, so
                            // the unlock has already happened if the later steps fail.
                            activity.handleAdResult(true)
                            // Request 2 still unlocks and is tracked, but skips
                            // GalvedexRewardManager.recordShow.
                            if (request != 2) {
                                GalvedexRewardManager.recordShow()
                            }
                            // Request 1 maps to "reward_video". Every other value maps to
                            // "reward_video_timeout", including 2 and the default 0 for a missing
                            // extra.
                            val enterType = if (request == 1) "reward_video" else "reward_video_timeout"
                            val spec = TrackSpec()
                            // A missing page_name extra is sent as an empty string.
                            spec.putExtra("page_name", activity.intent.getStringExtra("page_name").orEmpty())
                            spec.putExtra("enter_type", enterType)
                            // Here the oid comes from TmUnlockRw, while the other handlers use
                            // UnlockRw, UnlockRwState or DiyAiUnlockRwProduct.
                            spec.putExtra("oid", TmUnlockRw.oid)
                            val mutableMap = activity.buildInstalledExtra()
                            for ((k, v) in com.android.billingclient.api.e_2.d(spec)) {
                                mutableMap.put(k, v)
                            }
                            TrackEventLogger.logEvent("galvedex_reward", "click", mutableMap)
                        }
                    }
                }
            }
        }
    }

    /** Moved from app.dispatch2.MultiCallbackAdapter: back from the tryout, the theme detail page applies its theme. */
    private fun onTryoutResult(result: ActivityResult) {
        val activity = target as ThemeDetailActivity
        // The theme is applied only when the result is RESULT_OK and isDirectTryout is set; any
        // other return leaves it unapplied.
        if (result.resultCode == Activity.RESULT_OK && activity.isDirectTryout) { activity.applyTheme() }
    }

    /** Moved from app.dispatch2.ListenerAdapter: the wallpaper detail page's reward-video result. */
    private fun onWallpaperRewardResult(result: ActivityResult) {
        val activity = target as WallpaperDetailNewActivity
        // Any other result, or a result without data, is ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val rewardResult = data.getBooleanExtra("galvedex_reward_result", false)
                val request = data.getIntExtra("request", 0)
                // RequestResultLog holds the two values and is invoked to produce the message only
                // when o0_2.u is true.
                val logger = RequestResultLog(request, rewardResult)
                if (com.android.billingclient.api.o0_2.u) {
                    Log.d("WallpaperDetail", logger())
                }
                if (rewardResult) {
                    // On a reward the view model is confirmed first; the rest of this branch only
                    // counts and tracks.
                    activity.wallpaperViewModel.confirm()
                    // Request 2 is still rewarded and tracked but not recorded with
                    // GalvedexRewardManager.
                    if (request != 2) {
                        GalvedexRewardManager.recordShow()
                    }
                    // Request 1 gives "reward_video"; any other value, including 2 or a missing 0,
                    // gives "reward_video_timeout".
                    val enterType = if (request == 1) "reward_video" else "reward_video_timeout"
                    val spec = TrackSpec()
                    val pageName = activity.intent.getStringExtra("page_name") ?: ""
                    spec.putExtra("page_name", pageName)
                    spec.putExtra("enter_type", enterType)
                    spec.putExtra("oid", UnlockRw.oid)
                    val params = activity.buildInstalledExtra()
                    val iterator = com.android.billingclient.api.e_2.d(spec)
                    while (iterator.hasNext()) {
                        // Each item is cast to Map.Entry and its key and value to String before
                        // being put over the installed extras; a non-string entry would throw
                        // here, after confirm has already run.
                        val entry = iterator.next() as Map.Entry<*, *>
                        params.put(entry.key as String, entry.value as String)
                    }
                    TrackEventLogger.logEvent("galvedex_reward", "click", params)
                }
            }
        }
    }

    /** Moved from app.callbacks3.CallbackAdapter: the unlock sheet's reward-video result. */
    private fun onUnlockSheetResult(result: ActivityResult) {
        (target as UnlockSheetFragment).let {
            // Cancelled results and results without data do nothing.
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    if (data.getBooleanExtra("galvedex_reward_result", false)) {
                        // onRewarded runs even when the fragment has lost its activity, since only
                        // the tracking below needs an activity. No reward show is recorded on this
                        // path.
                        it.onRewarded()
                        val activity = it.activity
                        if (activity != null) {
                            val spec = it.buildTrackSpec()
                            val params = activity.buildInstalledExtra()
                            val iterator = com.android.billingclient.api.e_2.d(spec)
                            while (iterator.hasNext()) {
                                val entry = iterator.next() as Map.Entry<*, *>
                                params.put(entry.key as String, entry.value as String)
                            }
                            TrackEventLogger.logEvent("galvedex_reward", "click", params)
                        }
                    } else {
                        // On a declined reward the download progress bar is hidden. binding!!
                        // throws if the view has already been destroyed.
                        val root = (it.binding!! as ButtonPanelBinding).progressBarDownload.root
                        ViewVisibilityUtils.hide(root)
                    }
                }
            }
        }
    }

    /** Moved from app.callbacks3.RevenueCallbackAdapter (kind 5): back from keyboard setup, the sound page applies the sound it held. */
    private fun onSoundSetupResult(p1: Any?) {
        val fragment = target as SoundSelectFragment
        // Unlike the other handlers, this one accepts a null result and ignores it.
        val result = p1 as ActivityResult?
        if (result != null && result.resultCode == Activity.RESULT_OK && !InputUtils.isImeDisabled(fragment.requireContext())) {
            // The sound, position and index held in the fragment are applied only after an OK
            // return with the keyboard enabled.
            fragment.applySound(fragment.selectedSound, fragment.selectedPosition, fragment.selectedIndex)
        }
    }

    /** Moved from app.listener.ListenerAdapter: the sticker preview's reward-video result. */
    private fun onStickerRewardResult(output: Any?) {
        val owner = this.target as StickerPreviewFragment
        val result = output as ActivityResult
        // Any other result code is ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val booleanExtra = data.getBooleanExtra(
                    "galvedex_reward_result",
                    false
                )
                val intExtra = data.getIntExtra("request", 0)
                val tag = StickerPreviewFragment::class.java.simpleName
                val buildMessage = RequestResultLog(intExtra, booleanExtra)
                // The log message is built only when o0_2.u is true.
                if (o0_2.u) {
                    Log.d(tag, buildMessage.invoke())
                }
                if (booleanExtra) {
                    // The preview is told billing passed before the show is counted and tracked.
                    owner.onBillingChecked(true)
                    if (intExtra != 2) {
                        GalvedexRewardManager.recordShow()
                    }
                    val value = if (intExtra == 1) "reward_video" else "reward_video_timeout"
                    val trackSpec = TrackSpec()
                    trackSpec.putExtra("page_name", owner.stickerViewModel.pageName)
                    trackSpec.putExtra("enter_type", value)
                    // For the sticker preview the oid comes from UnlockRwState.
                    trackSpec.putExtra("oid", UnlockRwState.oid)
                    val activityOrNull = owner.activity
                    // A detached fragment skips tracking, though onBillingChecked and recordShow
                    // above have already run.
                    if (activityOrNull != null) {
                        val trackParams = activityOrNull.buildInstalledExtra()
                        val iterator = com.android.billingclient.api.e_2.d(trackSpec)
                        while (iterator.hasNext()) {
                            val entry = iterator.next() as Map.Entry<*, *>
                            trackParams.put(entry.key as String, entry.value as String)
                        }
                        TrackEventLogger.logEvent("galvedex_reward", "click", trackParams)
                    }
                }
            }
        }
    }

    /** Moved from app.callbacks2.ListenerAdapter (kind 3): the AI unlock-again dialog's reward-video result. */
    private fun onAiUnlockAgainResult(output: Any?) {
        val sheetFragment = target as AiUnlockAgainDialogFragment
        val result = output as ActivityResult
        if (result.resultCode == Activity.RESULT_OK) {
            // Both debug lines depend on GlobalFlags.enabled. The launcher outcome is logged
            // before the data is examined.
            if (GlobalFlags.enabled) {
                Log.d(AiUnlockAgainDialogFragment::class.java.simpleName, "launcher: successful")
            }
            result.data?.let { data ->
                val isSuccess = data.getBooleanExtra("galvedex_reward_result", false)
                val requestCode = data.getIntExtra("request", 0)
                if (GlobalFlags.enabled) {
                    Log.d(AiUnlockAgainDialogFragment::class.java.simpleName, "request code = $requestCode, isSuccess = $isSuccess")
                }
                // Only request codes 1 and 2 change unlock state; any other code is at most
                // logged.
                if (requestCode == 1 || requestCode == 2) {
                    if (isSuccess) {
                        // startUnlock runs first; tracking follows only if the fragment still has
                        // a context.
                        sheetFragment.startUnlock()
                        sheetFragment.context?.let { context ->
                            val enterType = if (requestCode == 1) "reward_video" else "reward_video_timeout"
                            val spec = TrackSpec()
                            // page_name is read from TorraZoTracker rather than from the dialog or
                            // an intent.
                            spec.putExtra("page_name", TorraZoTracker.pageName)
                            spec.putExtra("enter_type", enterType)
                            spec.putExtra("oid", DiyAiUnlockRwProduct.oid)
                            val extra = context.buildInstalledExtra()
                            val iterator = com.android.billingclient.api.e_2.d(spec)
                            while (iterator.hasNext()) {
                                val entry = iterator.next() as Map.Entry<*, *>
                                extra.put(entry.key as String, entry.value as String)
                            }
                            TrackEventLogger.logEvent("galvedex_reward", "click", extra)
                        }
                    } else {
                        (sheetFragment.binding!! as DiyBgAiUnlockSheetBinding).progressLoading.root.setGone()
                    }
                    // Runs after both outcomes for codes 1 and 2, passing isSuccess either way. No
                    // reward show is recorded on this path.
                    DiyAiHelper.setTaskActive(isSuccess)
                }
            }
        } else {
            if (GlobalFlags.enabled) {
                // A non-OK result only logs, and only when GlobalFlags.enabled is set.
                Log.e(AiUnlockAgainDialogFragment::class.java.simpleName, "launcher: User Canceled")
            }
        }
    }

    private fun onRewardResult(p1: Any?) {
        val activity = target as MotDetailActivity
        val result = p1 as ActivityResult
        // Other codes or a missing intent leave the unlock state
        // untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val rewarded = data.getBooleanExtra("galvedex_reward_result", false)
                val request = data.getIntExtra("request", 0)
                if (com.android.billingclient.api.o0_2.u) {
                    // Logged with an empty tag when o0_2.u is true.
                    Log.d("", "reward result: request=$request, rewarded=$rewarded")
                }
                // Unlike the other reward handlers, this one passes the flag to the activity for
                // both outcomes, so a declined reward is reported too.
                activity.onRewardResult(rewarded)
                if (rewarded) {
                    // Request 2 is the timeout case and is not counted as a reward
                    if (request != 2) {
                        GalvedexRewardManager.recordShow()
                    }
                    val enterType = if (request == 1) "reward_video" else "reward_video_timeout"
                    val spec = TrackSpec()
                    // page_name comes from the activity's pageName property, not from an intent
                    // extra.
                    spec.putExtra("page_name", activity.pageName)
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
