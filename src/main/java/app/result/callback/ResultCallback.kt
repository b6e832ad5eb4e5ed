/*
 * Bundles several unrelated callbacks into one class: fragment results for keyboard setup, loading
 * state for a management fragment, activity results for sticker rewards and wallpaper setup, task
 * forwarding, and a mapping function. Each interface method casts target to the one type it works
 * on. An instance must therefore be built with a target matching the callback it is registered as,
 * or the cast throws ClassCastException. The type value picks the branch inside onActivityResult
 * and apply and is unused elsewhere, and both fields are fixed at construction.
 */
package app.result.callback

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import app.talleto.BritenixAdapter
import app.talleto.BritenixManagementFragment
import app.state.UnlockRwState
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import app.track.fillExtra
import app.util2.runIfStarted
import androidx.arch.core.util.Function
import track.event.MineNameEvent
import galvedex.GalvedexRewardManager
import ads2.AdViewUtils
import clipboard.InputUtils
import com.android.billingclient.api.o0_2
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.detail.StickerDetailActivity
import com.tallatro.gwp.WallpaperSettings
import ralvetra.wallpaper.RalveTraWallpaperFragment
import ralvetra.wallpaper.ZaldaDexLambda

class ResultCallback(val target: Any, val type: Int) :
    FragmentResultListener,
    Function<Any?, Any?>,
    Continuation<Any?, Any?>,
    ActivityResultCallback<Any?>,
    BritenixAdapter.Callback
{

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val activity = target as SetupKeyboardActivity
        val resultCode = bundle.getString("result_code_setup")
        if (resultCode == "result_step1") {
            InputUtils.openInputSettings(activity)
            val handler = activity.handler
            if (handler != null) {
                // Message 0 reaches the activity handler 200 ms later; when that handler is null,
                // this step is skipped.
                handler.sendMessageDelayed(handler.obtainMessage(0), 200L)
            }
            // The check is posted rather than called directly, so it runs on a later pass of the
            // handler queue. It is dropped if the activity's eScope was destroyed by then.
            activity.mainHandler.postDelayed(checkIfFromInside@{
                if (activity.eScope.isDestroyed()) {
                    return@checkIfFromInside
                }
                activity.checkIfFromInside()
            }, 0L)
            activity.handleStepResult(resultCode)
        } else if (resultCode == "result_step2") {
            activity.mainHandler.post {
                activity.showStepTwo()
            }
            activity.handleStepResult(resultCode)
        } else {
            // Any other code lands here, and so does a missing result_code_setup string.
            activity.handleOtherResult()
        }
    }

    override fun setLoadingVisibility(vis: Int) {
        val fragment = target as BritenixManagementFragment
        if (!fragment.isAdded) {
            return
        }
        // Returns without touching the views when the fragment is detached or has no activity,
        // because the banner needs that activity as its context.
        val context = fragment.activity ?: return
        fragment.emptyView.visibility = vis
        // While loading is shown the banner is cleared; otherwise it is attached again
        if (vis == View.VISIBLE) {
            AdViewUtils.clearChildren(fragment.adContainer)
        } else {
            fragment.adContainer?.let { MineNameEvent.Km.attachBanner(it, context) }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (type) {
            4->{
                val activity = target as StickerDetailActivity
                val sticker = result as ActivityResult
                if (sticker.resultCode == Activity.RESULT_OK) {
                    val intent = sticker.data
                    if (intent != null) {
                        val isRewarded = intent.getBooleanExtra("galvedex_reward_result", false)
                        // A missing request extra reads as 0, which counts as a timeout for
                        // enter_type below.
                        val requestCode = intent.getIntExtra("request", 0)
                        val logger = StickerDetailActivity.ActivityResultLogger(requestCode, isRewarded)

                        if (o0_2.u) {
                            Log.d("", logger.invoke() as String)
                        }

                        if (isRewarded) {
                            activity.handleAdResult(true)
                            // For example, request 2 with a reward still calls
                            // handleAdResult(true) but skips recordShow, and it logs enter_type
                            // reward_video_timeout. Only request 1 logs reward_video.
                            if (requestCode != 2) {
                                GalvedexRewardManager.recordShow()
                            }
                            val enterType = if (requestCode == 1) "reward_video" else "reward_video_timeout"
                            val spec = TrackSpec().apply {
                                putExtra("page_name", activity.pageName.value.orEmpty())
                                putExtra("enter_type", enterType)
                                putExtra("oid", UnlockRwState.oid)
                            }
                            TrackEventLogger.logEvent(
                                "galvedex_reward",
                                "click",
                                activity.buildInstalledExtra().also { it.fillExtra(spec) },
                            )
                        }
                    }
                }
            }
            else -> {
                val act = target as RalveTraWallpaperFragment
                val resultActivity = result as ActivityResult
                // Only RESULT_OK saves the wallpaper settings, using the application context.
                // Every other code, not only RESULT_CANCELED, goes to onResultCanceled.
                when (resultActivity.resultCode) {
                    Activity.RESULT_OK -> {
                        val context = act.requireContext().applicationContext
                        WallpaperSettings.saveSettings(context)
                        act.runIfStarted(ZaldaDexLambda(act))
                    }
                    else -> act.wallpaperViewModel.onResultCanceled()
                }
            }
        }
    }


    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        // Copies the task outcome into the completion source, and the trySet calls do not throw if
        // the source is already complete. A failed outcome with a null exception leaves the source
        // untouched, and the return value is null.
        val source = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            source.trySetResult(task.result)
        } else if (task.exception != null) {
            source.trySetException(task.exception!!)
        }
        return null
    }

    override fun apply(obj: Any?): Any? {
        // Type 1 passes target, cast to b_2, to b_2.L; any other type passes target uncast to
        // AppLovinNativeAdImpl.y. Both paths need obj to be a tl_2.
        if (type == 1) {
            return com.applovin.impl.sdk.ad.b_2.L(target as com.applovin.impl.sdk.ad.b_2, obj as tl_2)
        }
        return AppLovinNativeAdImpl.y(target, obj as tl_2)
    }

}
