package app.tracker

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import app.event.EventParams
import appcontext.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics

/** The user's privacy answer as the app's event tracking sees it, and the events tracked by layout and item. */
object ActivityTracker {

    /** Whether the user agreed to the privacy policy ("isAgree"). */
    @JvmStatic
    var isAgree: Boolean = false

    /** Reads the stored answer again, after consent was given or changed. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun reset() {
        val context = AppContextHolder.getInstance().getContext() ?: return
        isAgree = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isAgree", false)
    }

    /** Sends the event "<layout>_<item>" with its parameters to the analytics service. */
    @JvmStatic
    fun trackEvent(context: Context?, layout: String, item: String, params: EventParams?) {
        context ?: return
        FirebaseAnalytics.getInstance(context).logEvent(layout + "_" + item, Bundle(params?.bundle ?: Bundle()))
    }

    /** As [trackEvent], with the kind of operation ("tech", "event", ...) among the parameters. */
    @JvmStatic
    fun reportEvent(context: Context?, layout: String, item: String, operateType: String, params: EventParams?) {
        val all = EventParams(Bundle(params?.bundle ?: Bundle())).put("operate_type", operateType)
        trackEvent(context, layout, item, all)
    }
}
