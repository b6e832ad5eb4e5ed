/*
 * Sends analytics events to a FirebaseAnalytics instance created from App's context when the
 * object is first used. A debug line is built inside a lambda, which is invoked only when o0_2.u
 * is true.
 */
package ad.revenue

import android.os.Bundle
import android.util.Log
import com.android.billingclient.api.o0_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.bralerix.plugin.manager.App

object FirebaseReporter {
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(App.getContext())

    @JvmStatic
    fun logEvent(name: String, params: Bundle?) {
        {
            name + "  " + params.toString()
        }.also {
            if (o0_2.u) {
                Log.d("FirebaseReporter", it())
            }
        }
        analytics.logEvent(name, params)
    }

    @JvmStatic
    fun logLayoutEvent(layout: String, item: String, params: Bundle?) {
        {
            layout + " " + item + " " + params.toString()
        }.also {
            if (o0_2.u) {
                Log.d("FirebaseReporter", it())
            }
        }
        // The event name joins layout and item with an underscore, so "home" and "banner" become
        // "home_banner".
        analytics.logEvent(layout + "_" + item, params)
    }
}
