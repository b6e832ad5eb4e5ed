/*
 * Carries a deferred call with two values, target and extra, chosen by kind. It notifies a
 * strict-policy listener, sets a bitmap on an image view, reloads a Uri, or forwards activity, web
 * view, listener or error pairs to static handlers. Kind 0 and any value outside 1 to 8 take the
 * Uri branch.
 */
package app.dispatch4

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.widget.ImageView
import app.strict.StrictPolicies
import app.web.UriLoader
import com.applovin.impl.h4_2
import com.applovin.impl.mg_2
import com.applovin.impl.n5_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.wq_2
import com.applovin.sdk.AppLovinSdk
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.events.StartError
import com.chartboost.sdk.impl.qa_2

// Bundles several tasks taking two values; kind selects which one runs.
class PairRunnable(val target: Any, val extra: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val t = target as StrictPolicies.Policy
                // Only target is used here; extra is not read in this branch.
                t.listener.onViolation()
            }

            2 -> {
                val t = target as h4_2
                val x = extra as Activity
                h4_2.a(t, x)
            }

            3 -> {
                val t = target as com.applovin.impl.mediation.g_2
                val x = extra as Activity
                com.applovin.impl.mediation.g_2.v(t, x)
            }

            4 -> {
                val t = target as mg_2
                val x = extra as WebView
                mg_2.d(t, x)
            }

            5 -> {
                val t = target as com.applovin.impl.sdk.j_2
                val x = extra as AppLovinSdk.SdkInitializationListener
                com.applovin.impl.sdk.j_2.t(t, x)
            }

            6 -> {
                val iv = target as ImageView
                val b = extra as Bitmap
                ImageViewUtils.c(iv, b)
            }

            7 -> {
                val t = target as wq_2.a_2
                val x = extra as n5_2
                wq_2.a_2.i(t, x)
            }

            8 -> {
                val t = target as StartCallback
                val x = extra as StartError
                qa_2.a(t, x)
            }

            else -> {
                // The cast smart-casts the stable target property for the following lines, so no
                // separate variable is needed.
                target as UriLoader.Task

                val c = extra as Uri;
                // loading is reset before load is called, so load sees false on entry.
                target.loading = false
                target.load(c)
            }
        }
    }
}
