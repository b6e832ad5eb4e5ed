/*
 * Runs one of nine jobs chosen by kind on a single target object. The jobs are: detaching an
 * observer, several one-call hooks, attaching listeners to text-bearing views of an activity,
 * releasing a spherical view's surfaces, and invoking callbacks. Any kind other than 0 to 7 takes
 * the final branch.
 */
package app.db.liveinvalidation

import analytics.ViewUtils
import com.applovin.impl.kb_2
import com.applovin.impl.sdk.network.b_2
import com.appsflyer.AFLogger
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.material.textfield.f_2
import com.kwai.network.sdk.api.KwaiInitCallback
import com.vungle.ads.internal.BannerAdImpl
import com.vungle.ads.internal.`BannerAdImpl$adPlayCallback$1`
import filters.ViewFilter
import indexing.ViewHierarchy
import indexing.ViewIndexer
import indexing.ViewListenerRegistrar

class SwitchTaskRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val client = target as LiveData
                // Detaches the observer this client holds from the client's own tracker.
                client.tracker.removeObserver(client.observer)
            }

            1 -> kb_2.a(target as kb_2)
            2 -> b_2.d(target as b_2)
            3 -> AFLogger.b(target as Function1<*, *>)
            4 -> {
                val viewIndexer = target as ViewIndexer
                try {
                    // The activity reference is read twice. If either read or the root view is
                    // null, nothing is attached. Any exception during the walk abandons the rest
                    // of it silently.
                    val rootView = ViewUtils.getRootView(viewIndexer.activityReference.get())
                    val hostActivity = viewIndexer.activityReference.get()
                    if (rootView != null && hostActivity != null) {
                        for (child in ViewHierarchy.getChildViews(rootView)) {
                            if (ViewFilter.isExcluded(child)) {
                                continue
                            }
                            val visibleText = ViewHierarchy.getTextOfView(child)
                            // Only views whose text is 1 to 300 characters long get a listener;
                            // empty text and longer blocks are skipped.
                            if (visibleText.length > 0 && visibleText.length <= 300) {
                                ViewListenerRegistrar.attachListener(child, rootView, hostActivity.localClassName)
                            }
                        }
                    }
                } catch (ignored: Exception) {
                    // indexing failures are ignored
                }
            }

            5 -> {
                val view = target as SphericalGLSurfaceView
                val surface = view.A
                // Listeners are told only when a surface exists. Both fields are cleared below, so
                // a second run notifies nobody and releases nothing.
                if (surface != null) {
                    for (listener in view.n) {
                        listener.g()
                    }
                }
                view.z?.release()
                surface?.release()
                view.z = null
                view.A = null
            }

            6 -> (target as f_2).t(true)
            7 -> (target as KwaiInitCallback).onSuccess()
            else -> `BannerAdImpl$adPlayCallback$1`.c(target as BannerAdImpl)
        }
    }
}
