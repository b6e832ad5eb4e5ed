/*
 * Runnable that runs one of nine deferred callbacks chosen by opCode, with obj0 and obj1 cast to
 * the types that branch expects, so a mismatched pair throws ClassCastException. Most branches
 * forward obj1 to a callback held by obj0 or to a static helper taking both. Opcode 6 makes a
 * dialog's bottom sheet transparent and sets its peek height to the screen height, only while the
 * dialog is added.
 */
package tasks

import android.content.res.Resources
import android.hardware.camera2.CameraCaptureSession
import android.view.MotionEvent
import android.view.View
import callbacks.ResultCallback
import dispatch.StateMonitor
import listener.StateCallbackAdapter
import com.appsflyer.internal.AFj1vSDK
import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.impl.ha_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bralerix.selledor.SelleDorApplyDialog
import com.vungle.ads.NativeAd
import com.vungle.ads.`NativeAd$adPlayCallback$1`
import com.vungle.ads.VungleError
import com.vungle.ads.internal.platform.AndroidPlatform

/**
 * Runs one of several deferred callbacks, selected by [opCode].
 * */
class CallbackTask(val obj0: Any?, val obj1: Any?, val opCode: Int): Runnable {

    override fun run() {

        when(opCode) {
            0 -> {
                val t = (obj0 as CaptureSessionWrapper.StateCallbackExecutor).callback
                (obj1 as CameraCaptureSession).let(t::onReady)
            }
            // The callback must also be a StateCallbackAdapter, or the second cast throws before
            // emit.
            1 -> ((obj0 as StateMonitor.Callback) as StateCallbackAdapter).emit(obj1 as StateMonitor.State)
            2 -> com.applovin.impl.adview.a_2.e(obj0 as com.applovin.impl.adview.a_2, obj1 as MotionEvent?)
            3 -> AFj1vSDK.f(obj0 as AFj1vSDK, obj1 as Runnable)
            4 -> ha_2.c((obj0 as RewardedCallback), obj1 as Rewarded)
            5 -> {
                androidx.activity.b_2.c(obj0)
                throw NullPointerException()
            }
            6 -> {
                val fragment = obj0 as SelleDorApplyDialog
                val view = obj1 as View
                // The try swallows any failure, such as a parent that is not a View or has no
                // BottomSheetBehavior.
                if (fragment.isAdded) {
                    try {
                        val sheet = view.parent as View
                        // Color value 0 is fully transparent.
                        sheet.setBackgroundColor(0)
                        val behavior = BottomSheetBehavior.from(sheet)
                        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
                    } catch (e: Exception) {
                    }
                }
            }
            7 -> {
                `NativeAd$adPlayCallback$1`.b(obj0 as NativeAd, obj1 as VungleError)
            }
            else -> AndroidPlatform.a(obj0 as AndroidPlatform, obj1 as ResultCallback)
        }
    }
}
