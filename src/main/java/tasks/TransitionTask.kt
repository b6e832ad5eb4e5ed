package tasks

import android.content.res.Resources
import android.hardware.camera2.CameraCaptureSession
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.u0_2
import ai.unlock.AiUnlockDialogFragment
import com.applovin.impl.p9_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Objects
import androidx.media3.common.PlaybackException
import player.PlayerImplInternal
import androidx.media3.exoplayer.PlayerMessage
import service.ServiceClient
import service.ServiceHost
import app.ad.Logger

class TransitionTask(val obj0: Any?, val obj1: Any?, val opCode: Int): Runnable {
    override fun run() {
        when (opCode) {
            // obj1 may be null and is passed through as is.
            0 -> (obj0 as CaptureSessionWrapper.StateCallbackExecutor).callback.onClosed(obj1 as CameraCaptureSession?)
            1 -> {
                obj0 as androidx.fragment.app.g_2.c_2
                obj1 as u0_2.c_2
                // The log below runs only after a() completes without throwing.
                obj0.a()
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation $obj1 has completed")
                }
            }
            2 -> p9_2.d((obj0 as com.applovin.impl.adview.g_2), (obj1 as Runnable))
            3 -> {
                val callback = obj0 as ServiceClient.Callback
                // obj1 is cast only to check its type. A wrong type throws before onComplete.
                obj1 as ServiceHost
                (callback as ServiceClient.CallbackAdapter).onComplete()
            }
            4 -> {
                val internal = obj0 as PlayerImplInternal
                val message = obj1 as PlayerMessage
                Objects.requireNonNull(internal)
                try {
                    // Runs on the posting thread, so failures surface here rather than in the
                    // player.
                    internal.deliverMessage(message)
                } catch (e: PlaybackException) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // Wrapped unchecked so the failure still leaves run after being logged.
                    throw RuntimeException(e)
                }
            }
            else -> {
                val fragment = obj0 as AiUnlockDialogFragment
                val view = obj1 as View
                // Skips fragments no longer added. Any exception while touching the sheet is
                // caught and ignored.
                if (fragment.isAdded) {
                    try {
                        // The sheet is the view's parent. A non-View parent throws and is caught
                        // below.
                        val sheet = view.parent as View
                        // Color 0 is fully transparent.
                        sheet.setBackgroundColor(0)
                        val behavior = BottomSheetBehavior.from(sheet)
                        // Passes the full screen height taken from system resources.
                        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

}
