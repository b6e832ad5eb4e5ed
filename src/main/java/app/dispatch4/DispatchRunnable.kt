/*
 * Holds one deferred action selected by kind: closing a reader session at most once, updating a
 * volume monitor, finishing a view host's preparation, starting a search view animation, recording
 * a home tab switch before tracking a page view, and forwarding to other handlers. Kind 6 and any
 * other unmatched value take the final branch.
 */
package app.dispatch4

import android.os.Bundle
import app.home.KeyboardHomeFragment
import app.player.VolumeMonitor
import app.tasks2.ViewHost
import app.track.HomeListEntryType
import com.vungle.ads.BaseFullscreenAd
import com.vungle.ads.`BaseFullscreenAd$play$2`

// Bundles several tasks; kind selects which one runs.
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val t = target as ReaderSession;
                // The closed check and the three releases run under t.lock, so a second run, even
                // from another thread, sees closed as true and does nothing. closed is set last,
                // after onClosed.
                synchronized(t.lock) {
                    if (!t.closed) {
                        t.imageReader.close()
                        t.surface.release()
                        t.closeListener.onClosed()
                        t.closed = true
                    }
                }
            }

            1 -> {
                val t = target as com.applovin.impl.adview.a_2;
                com.applovin.impl.adview.a_2.q(t)
            }

            2 -> {
                val t = target as VolumeMonitor;
                t.update()

            }

            3 -> {
                val t = target as ViewHost;
                t.finishPrepare()
            }

            4 -> {
                val t = target as com.google.android.material.search.n_2;
                val animatorSet = t.g(true)
                animatorSet.addListener(com.google.android.material.search.j_2(t));
                animatorSet.start();
            }

            5 -> {
                val fragment = target as KeyboardHomeFragment
                // skipNextSwitch suppresses the entry type only once. It is cleared here, so the
                // next run writes the type again. The page view is tracked in both cases.
                if (!fragment.skipNextSwitch) {
                    val type = HomeListEntryType.SWITCH_TAB
                    var args = fragment.arguments
                    if (args == null) {
                        // A Bundle is created on demand, so the entry type can be stored even when
                        // the fragment was built without arguments.
                        args = Bundle()
                        fragment.arguments = args
                    }
                    args?.putSerializable("extra_home_list_entry_type", type)
                } else {
                    fragment.skipNextSwitch = false
                }
                fragment.trackPageView()
            }

            else -> {
                val t = target as BaseFullscreenAd;
                `BaseFullscreenAd$play$2`.g(t);
            }
        }
    }
}
