/*
 * Implements several two-value callbacks, holding target and extra for later use. It starts camera
 * initialization on the runtime's executor, forwards a response together with one of two request
 * types, ends an animator when its operation is cancelled, and dispatches player events to
 * listeners. Methods a and invoke branch on kind, while attach and onCancel ignore it.
 */
package app.dispatch4

import android.animation.Animator
import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.media3.common.Player
import app.analytics.AnalyticsDispatcher
import app.analytics.PlaybackListener
import app.cancel.CancelSignal
import app.exo.ExoListeners
import app.futures.FutureAdapter
import app.media.MediaListeners
import app.playback.PlayerEventListener
import com.applovin.impl.hc_2
import com.applovin.impl.n5_2
import com.applovin.impl.ud_2

// Bundles several callbacks taking two values; kind selects which branch handles a call.
class PairCallback(val target: Any, val extra: Any, val kind: Int) : FutureAdapter.Resolver<Any?>,
    CancelSignal.CancelListener, MediaListeners.Event<Any?>, hc_2.a_2<Any?>, ExoListeners.Event<Any?> {

    override fun attach(completer: FutureAdapter.Completer<Any?>): Any? {
        val runtime = target as CameraRuntime;
        val context = extra as Context;
        val executor = runtime.executor;
        // The timestamp is taken on the calling thread before the task is queued, so the time
        // InitTask receives does not include any delay in the executor's queue.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        executor.execute(InitTask(runtime, context, executor, completer, elapsedRealtime));
        // The completer is handed to InitTask rather than completed here. This method only returns
        // a fixed label.
        return "CameraX initInternal";
    }

    override fun a(p0: Any?) {
        val t = target as com.applovin.impl.s0_2.a_2

        when (kind) {
            3 -> {
                val request = extra as n5_2;
                val response = p0 as com.applovin.impl.s0_2;
                com.applovin.impl.r0_2.U(t, request, response);
            }

            else -> {
                // Every kind other than 3 treats extra as the second request type. An extra of the
                // other type fails with ClassCastException.
                val request = extra as ud_2;
                val response = p0 as com.applovin.impl.s0_2;
                com.applovin.impl.r0_2.A(t, request, response);
            }
        }
    }

    override fun onCancel() {
        val animator = target as Animator
        val operation = extra as androidx.fragment.app.u0_2.c_2

        // The animator is ended first. The log message is built only when the check passes.
        animator.end()
        if (FragmentManager.O(2)) {
            Log.v("FragmentManager",
                "Animator from operation " + operation + " has been canceled.")
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            2 -> {
                val eventInfo = target as PlaybackListener.EventInfo
                val argument = extra as Player.a_2;
                val listener = p1 as PlaybackListener;
                AnalyticsDispatcher.dispatchWithArgument(eventInfo, argument, listener)
            }

            else -> {
                // Kinds other than 2 ignore target and extra and only notify the listener.
                val listener = p1 as PlayerEventListener
                listener.onPlayerEvent()
            }
        }

    }


}
