/*
 * Wraps one target for several interfaces: a recommend-page footer action, two methods named a
 * that forward to static helpers, a listener event, a transform, and the reward-video result of
 * WallpaperDetailActivity3. Each method casts target to the type it needs, so the target must fit
 * the interface the adapter is registered under. On a rewarded OK result the page unlocks and a
 * "galvedex_reward" click event is logged. The show is also recorded unless request is 2.
 */
package app.callbacks3

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import analytics.AnalyticsCollector
import analytics.AnalyticsListener
import androidx.media3.common.util.ListenerSet
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import galvedex.GalvedexRewardManager
import com.applovin.impl.bi_2
import com.applovin.impl.hc_2
import com.applovin.impl.o8_2
import com.applovin.impl.tl_2
import com.applovin.impl.zh_2
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment
import com.bralerix.ui.wallpaper.detail.style3.WallpaperDetailActivity3
import functions.Transform
import listener.ActionCallback
import wallpaper.state.UnlockRw

/**
 * kind is read only by invoke; every other method ignores it.
 */
class CallbackAdapter2(private val target: Any, private val kind: Int) : ListenerSet.Event<Any>,
    zh_2.a_2, hc_2.a_2, Transform, ActionCallback,
    ActivityResultCallback<Any?> {
    override fun onAction() {
        val fragment = target as DownloadRecommendFragment
        // requireActivity throws if the fragment has been detached.
        fragment.getViewModel().openZalleRioPage(fragment.requireActivity())
    }

    override fun a(): zh_2 {
        return bi_2.b_2.b(target as o8_2)
    }

    /**
     * kind 0 forwards a device-info change to a Player.Listener; any other kind hands target, an
     * analytics event, to an AnalyticsListener.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            // Kind 0 hands target, a DeviceInfo, to Player.Listener.onDeviceInfoChanged.
            0 -> (p1 as Player.Listener).onDeviceInfoChanged(target as DeviceInfo)
            else -> AnalyticsCollector.dispatch(target as AnalyticsListener.Event, p1 as AnalyticsListener)
        }
    }

    override fun a(p1: Any?) {
        com.applovin.impl.r0_2.d0(target as com.applovin.impl.s0_2.a_2, p1 as com.applovin.impl.s0_2)
    }

    override fun apply(p1: Any?): Any? {
        return com.applovin.impl.sdk.ad.b_2.z(target as Transform, p1 as tl_2)
    }

    override fun onActivityResult(p1: Any?) {
        val activity = target as WallpaperDetailActivity3
        val result = p1 as ActivityResult
        // Any other code, or a result without data, leaves the page
        // locked and tracks nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                // Missing extras default to false and 0, so an intent without them counts as not
                // rewarded.
                val rewarded = data.getBooleanExtra("galvedex_reward_result", false)
                val request = data.getIntExtra("request", 0)
                if (com.android.billingclient.api.o0_2.u) {
                    Log.d("WallpaperDetailActivity", "reward result: request=$request, rewarded=$rewarded")
                }
                if (rewarded) {
                    // The page unlocks only on a reward; a false flag returns without calling
                    // onUnlockResult.
                    activity.onUnlockResult(true)
                    // Request 2 is the timeout case and is not counted as a reward
                    if (request != 2) {
                        GalvedexRewardManager.recordShow()
                    }
                    // Request 1 gives "reward_video"; 2, 0 or any other value gives
                    // "reward_video_timeout".
                    val enterType = if (request == 1) "reward_video" else "reward_video_timeout"
                    val spec = TrackSpec()
                    // An absent page_name extra becomes an empty string.
                    val pageName = activity.intent.getStringExtra("page_name") ?: ""
                    spec.putExtra("page_name", pageName)
                    spec.putExtra("enter_type", enterType)
                    spec.putExtra("oid", UnlockRw.oid)
                    val params = activity.buildInstalledExtra()
                    val iterator = com.android.billingclient.api.e_2.d(spec)
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as Map.Entry<*, *>
                        // Keys and values are cast to String as they are put over the installed
                        // extras.
                        params.put(entry.key as String, entry.value as String)
                    }
                    TrackEventLogger.logEvent("galvedex_reward", "click", params)
                }
            }
        }
    }
}
