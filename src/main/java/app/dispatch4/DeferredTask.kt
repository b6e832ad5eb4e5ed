/*
 * Runs one deferred action per instance, chosen by kind, with target cast to that kind's type; a
 * mismatched target throws ClassCastException when run. Most kinds are single calls. The larger
 * ones check an app indexing session with a Graph request, count down a shared tracker under its
 * lock, and mark the last grid item as loading before asking for more wallpapers.
 */
package app.dispatch4

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import background.BackgroundFragment
import com.applovin.impl.qg_2
import com.applovin.impl.sg_2
import com.applovin.impl.u9_2
import com.applovin.impl.yp_2
import com.chartboost.sdk.impl.cc_2
import com.facebook.GraphRequest
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment
import indexing.IndexingManager
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import media.MediaPeriod
import org.json.JSONArray
import org.json.JSONObject
import preview.SurfaceReleaseCallback
import sdk.RequestMethod
import sdk.SdkConfig
import tasks.CountDownTracker

class DeferredTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as HandlerThread).quitSafely()
            1 -> {
                val view = target as androidx.camera.view.d_2
                val listener = view.g
                // The listener is cleared after it fires, so a second run of this kind does
                // nothing.
                if (listener != null) {
                    (listener as SurfaceReleaseCallback).onReleased()
                    view.g = null
                }
            }
            2 -> (target as MediaPeriod).finishPreparing()
            3 -> qg_2.a(target as qg_2)
            4 -> com.applovin.impl.sdk.j_2.n(target as com.applovin.impl.sdk.j_2)
            5 -> sg_2.p(target as sg_2)
            6 -> u9_2.E(target as u9_2)
            7 -> yp_2.f(target as yp_2.b_2)
            8 -> cc_2.c(target as () -> Unit)
            9 -> {
                val appId = target as String
                val bundle = Bundle()
                val context: Context = SdkConfig.getApplicationContext()
                val attributionIdentifiers = com.facebook.internal.a_2.f.b(context)
                // extinfo is a five-entry array in this order: model, attribution id or empty, a
                // fixed "0", emulator flag "1" or "0", and language_country.
                val extInfoArray = JSONArray()
                val model = Build.MODEL
                extInfoArray.put(model ?: "")
                if (attributionIdentifiers?.a() != null) {
                    extInfoArray.put(attributionIdentifiers.a())
                } else {
                    extInfoArray.put("")
                }
                extInfoArray.put("0")
                val fingerprint = Build.FINGERPRINT
                // True when any one of these build fields matches a known emulator marker.
                val isEmulator = fingerprint.startsWith("generic") ||
                    fingerprint.startsWith("unknown") ||
                    model.contains("google_sdk") ||
                    model.contains("Emulator") ||
                    model.contains("Android SDK built for x86") ||
                    Build.MANUFACTURER.contains("Genymotion") ||
                    (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                    "google_sdk" == Build.PRODUCT
                extInfoArray.put(if (isEmulator) "1" else "0")
                val locale = com.facebook.internal.u_2.l()
                // Example: language en and country US give "en_US".
                extInfoArray.put(locale.language + "_" + locale.country)
                val extInfo = extInfoArray.toString()
                bundle.putString("device_session_id", IndexingManager.obtainDeviceSessionId())
                bundle.putString("extinfo", extInfo)
                // Example: appId 123 gives the path "123/app_indexing_session".
                val graphPath = String.format(Locale.US, "%s/app_indexing_session", appId)
                val response: JSONObject? = GraphRequest(null, graphPath, bundle, RequestMethod.POST, null).c().b
                val indexingEnabled: AtomicBoolean = IndexingManager.isAppIndexingEnabled
                // A null response and a missing flag both count as disabled.
                indexingEnabled.set(response != null && response.optBoolean("is_app_indexing_enabled", false))
                // When disabled, the stored session id is dropped. When enabled, the view indexer
                // is scheduled if one is present.
                if (!indexingEnabled.get()) {
                    IndexingManager.deviceSessionId = null
                } else {
                    IndexingManager.viewIndexer?.schedule()
                }
                // Cleared last, and only when none of the steps above threw.
                IndexingManager.isCheckingSession = false
            }
            10 -> {
                val tracker = target as CountDownTracker
                synchronized(tracker.lock) {
                    // Once finished, further runs change nothing. Each run takes one from
                    // pendingCount. From 1 it reaches 0 and completes the tracker; from 0 it
                    // reaches -1 and records an IllegalStateException as the failure instead.
                    if (!tracker.finished) {
                        val remaining = --tracker.pendingCount
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val error = IllegalStateException()
                                // Re-entering the lock already held is allowed because JVM
                                // monitors are reentrant.
                                synchronized(tracker.lock) {
                                    tracker.failure = error
                                }
                            } else {
                                tracker.complete()
                            }
                        }
                    }
                }
            }
            11 -> {
                val fragment = target as BackgroundFragment
                // Reapplies the current selection to the same background list without the flag
                // set.
                fragment.backgroundAdapter.updateSelection(fragment.selectedBackground, fragment.backgrounds, false)
            }
            else -> {
                val fragment = target as DownloadRecommendFragment
                val adapter = fragment.wallpaperAdapter
                if (adapter != null) {
                    // Only a trailing LoadingViewItem that is not already loading is switched on
                    // and redrawn at the last index. loadMore below runs even when the adapter is
                    // null.
                    val last = adapter.items.lastOrNull()
                    var item: LoadingViewItem? = null
                    if (last is LoadingViewItem) {
                        item = last
                    }
                    if (item != null && !item.isLoading) {
                        item.isLoading = true
                        adapter.notifyItemChanged(adapter.items.lastIndex)
                    }
                }
                // The wallpaper grid at the bottom of the page loads its next page.
                fragment.downloadViewModel.loadMore()
            }
        }
    }
}
