/*
 * Holds one deferred action chosen by kind: shutting down an executor, moving a carousel's
 * transition, performing a pending action, notifying result or error receivers, reloading an added
 * page, or forwarding to other handlers. Kind 8 and any other unmatched value take the final
 * branch.
 */
package app.dispatch4

import androidx.constraintlayout.helper.widget.Carousel
import app.logging.Logger
import app.pages.PageFragment
import app.storage.PendingAction
import com.chartboost.sdk.impl.o9_2
import com.vungle.ads.internal.BannerAdImpl
import com.vungle.ads.internal.`BannerAdImpl$adPlayCallback$1`
import java.util.ArrayList
import java.util.concurrent.ExecutorService

// Bundles several tasks; kind selects which one runs.
class TaskRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as ExecutorService).shutdown();
            }

            1 -> {
                val t = target as Carousel
                t.J.setTransitionDuration(t.W);
                // O is passed when V is less than I, and P otherwise, so equal values take P. Both
                // calls pass the same W that was just set as the duration.
                if (t.V < t.I) {
                    t.J.M(t.O, t.W);
                } else {
                    t.J.M(t.P, t.W);
                }
            }
            2 -> {
                (target as PendingAction).action.perform()
            }

            3 -> {
                val t = target as com.airbnb.lottie.k0_2
                t.d?.let { result ->
                    val v = result.a;

                    // A non-null value takes the success path. Only a null value falls back to the
                    // exception.
                    if (v != null) {
                        synchronized(t) {
                            // The receivers are iterated over a copy taken while holding t's
                            // monitor, so elements added or removed during the callbacks do not
                            // disturb the loop.
                            val copyListeners = ArrayList(t.a);
                            for (tw in copyListeners) {
                                tw.onResult(v);
                            }
                        }
                    } else {
                        val exception = result.b;
                        synchronized(t) {
                            val copyListeners = ArrayList(t.b);
                            if (copyListeners.isEmpty()) {
                                // With nothing to notify, the exception is logged as a warning
                                // instead of being dropped.
                                Logger.warning("Lottie encountered an error but no failure listener was added:", exception);
                            } else {
                                for (tw in copyListeners) {
                                    tw.onResult(exception);
                                }
                            }
                        }
                    }
                }
            }

            4 -> {
                o9_2.a(target as o9_2)
            }

            5 -> {
                val t = target as com.facebook.internal.e_2.a_2
                t.onCompleted()
            }

            6 -> {
                (target as com.google.android.exoplayer2.drm.a_2).f(null)
            }

            7 -> {
                val t = target as PageFragment
                // reload runs only while the fragment is added; a detached fragment ignores the
                // task.
                if (t.isAdded) {
                    t.reload();
                }
            }

            else -> {
                `BannerAdImpl$adPlayCallback$1`.a(target as BannerAdImpl);
            }
        }
    }
}
