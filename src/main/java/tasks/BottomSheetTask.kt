/*
 * Runnable that runs one of six deferred actions chosen by opCode, casting target and argument to
 * the types that action expects, so a mismatched pair throws ClassCastException. Opcodes 0 and 1
 * forward to a camera state callback and an audio listener, 2 and 4 call static helpers, 3 moves
 * queued app events into a store and saves it, and the default widens a bottom sheet.
 */
package tasks

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import audio.AudioEventListener
import app.ui.click.SelleDorUnlockFragment
import com.applovin.impl.tb_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kwai.network.ad.gl_2
import android.content.Context
import android.graphics.Bitmap
import android.hardware.camera2.CameraDevice
import java.util.ArrayList

class BottomSheetTask(val target: Any?, val argument: Any?, val opCode: Int): Runnable {
    override fun run() {
        when (opCode) {
            0 -> (target as CameraDeviceWrapper.StateCallbackExecutor).callback.onDisconnected(argument as CameraDevice?)
            1 -> {
                val listener = (target as AudioEventListener.EventDispatcher).listener
                (argument as String).let(listener::onAudioDecoderReleased)
            }
            2 -> tb_2.c(target as tb_2, argument as Context)
            3 -> {
                val accessTokenAppId = target as com.facebook.appevents.a_2
                val appEvents = argument as com.facebook.appevents.u_2
                // The class lock keeps the load, add and save of the store from interleaving with
                // other code locking the same class.
                synchronized(com.facebook.appevents.j_2::class.java) {
                    val store = com.facebook.appevents.f_2.a()
                    // Swaps in a fresh list under the events object's lock, so later additions go
                    // to the new list, not the batch being stored.
                    val events = synchronized(appEvents) {
                        val copy = appEvents.c
                        appEvents.c = ArrayList()
                        copy
                    }
                    store.a(accessTokenAppId, events)
                    com.facebook.appevents.f_2.b(store)
                }
            }
            4 -> gl_2.b(target as gl_2, argument as Bitmap)
            else -> {
                val fragment = target as SelleDorUnlockFragment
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
