/*
 * Runnable that runs one of six deferred actions chosen by opCode, casting target and argument to
 * the types that action expects, so a mismatched pair throws ClassCastException. The actions are a
 * capture session close callback, finishing a fragment transition with optional verbose logging, a
 * static helper, a service completion callback, delivering a player message, and widening a
 * dialog's bottom sheet.
 */
package tasks

import android.content.res.Resources
import android.graphics.Color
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

class TransitionTask(val target: Any?, val argument: Any?, val opCode: Int): Runnable {
    override fun run() {
        when (opCode) {
            // The argument may be null and is passed through as is.
            0 -> (target as CaptureSessionWrapper.StateCallbackExecutor).callback.onClosed(argument as CameraCaptureSession?)
            1 -> {
                // Bare casts smart-cast target and argument for the rest of the branch.
                target as androidx.fragment.app.g_2.c_2
                argument as u0_2.c_2
                target.a()
                // The argument is used only in this log line, which runs only when FragmentManager
                // verbose logging is on.
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation $argument has completed")
                }
            }
            2 -> p9_2.d((target as com.applovin.impl.adview.g_2), (argument as Runnable))
            3 -> {
                val callback = target as ServiceClient.Callback
                // The argument is cast only to check its type. A wrong type throws before onComplete.
                argument as ServiceHost
                (callback as ServiceClient.CallbackAdapter).onComplete()
            }
            4 -> {
                val internal = target as PlayerImplInternal
                val message = argument as PlayerMessage
                Objects.requireNonNull(internal)
                try {
                    internal.deliverMessage(message)
                } catch (e: PlaybackException) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            else -> {
                val fragment = target as AiUnlockDialogFragment
                val view = argument as View
                // Touches the sheet only while the fragment is added; any exception from the
                // parent cast or behavior lookup is swallowed.
                if (fragment.isAdded) {
                    try {
                        val sheet = view.parent as View
                        sheet.setBackgroundColor(Color.TRANSPARENT)
                        val behavior = BottomSheetBehavior.from(sheet)
                        // Peek height equals the full screen height, so the collapsed sheet shows
                        // as tall as the display allows.
                        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

}
