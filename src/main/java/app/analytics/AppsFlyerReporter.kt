/*
 * Sends app events to AppsFlyer and routes AppsFlyer deep links to activities. Event methods
 * flatten a Bundle into a map and log it inside runGuarded, so an exception is logged instead of
 * thrown. DeepLinkHandler and ConversionListener share this object's mutable fields.
 * deferredLinkProcessed lets whichever callback sees a deferred link first route it, while the
 * other skips it and clears the flag. Both routing paths end in launchDeepLinkActivity.
 */
package app.analytics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import appcontext.AppContextHolder
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.google.gson.Gson
import java.util.HashMap

internal const val TAG = "AppsFlyerReporter"

object AppsFlyerReporter {

    @JvmField
    var conversionReceived = false

    @JvmField
    var conversionData: Map<String, Any>? = null

    // Set once a deferred deep link has been routed, so the other callback can skip it
    @JvmField
    var deferredLinkProcessed = false

    @JvmStatic
    fun bundleToMap(bundle: Bundle?): Map<String, Any> {
        // A null bundle and an empty bundle both yield an empty map rather than null.
        if (bundle == null || bundle.isEmpty) {
            return emptyMap()
        }
        val map = HashMap<String, Any>()
        for (key in bundle.keySet()) {
            // A null bundle value is stored as an empty string, because the map holds non-null
            // values.
            map[key] = bundle[key] ?: ""
        }
        return map
    }

    @JvmStatic
    fun reportEvent(eventName: String, bundle: Bundle?) {
        runGuarded("reportEvent") {
            val context: Context = AppContextHolder.getInstance().getContext()
            val map: Map<String, Any> = bundleToMap(bundle)
            AppsFlyerLib.getInstance().logEvent(context, eventName, map)
        }
    }

    @JvmStatic
    fun reportAdImpressionRevenue(bundle: Bundle?) {
        runGuarded("reportImpressionRevenue") {
            val context: Context = AppContextHolder.getInstance().getContext()
            val map: Map<String, Any> = bundleToMap(bundle)
            AppsFlyerLib.getInstance().logEvent(context, "Ad_Impression_Revenue", map)
        }
    }

    /**
     * Catches Exception only, so Errors still propagate; the tag names the caller in the log line.
     */
    fun runGuarded(tag: String, function: () -> Unit) {
        try {
            function.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "checkReport: $tag: error: ${e.message}")
        }
    }

    class DeepLinkHandler(val context: Context) :
        DeepLinkListener {
        override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
            when (deepLinkResult.status) {
                DeepLinkResult.Status.FOUND -> {
                    Log.d(TAG, "Deep link found")
                    val deepLinkObj: DeepLink = deepLinkResult.deepLink // Deep link object
                    // Building this log text calls the object's toString; if that throws, the link
                    // is dropped.
                    try {
                        Log.d(TAG, "The DeepLink data is: $deepLinkObj")
                    } catch (e: Exception) { // Will catch any exception
                        Log.d(TAG, "DeepLink data came back null")
                        return
                    }

                    // A deferred link may already have been routed by the conversion listener
                    val isDeferred = deepLinkObj.isDeferred
                    // isDeferred is compared to true, so a null value is handled as a direct link.
                    if (isDeferred == true) {
                        Log.d(TAG, "This is a deferred deep link")
                        if (deferredLinkProcessed) {
                            Log.d(TAG, "Deferred deep link was already processed by GCD. This iteration can be skipped.")
                            // The flag is reset here so that the next deferred link is not skipped
                            // as well.
                            deferredLinkProcessed = false
                            return
                        }
                    } else {
                        Log.d(TAG, "This is a direct deep link")
                    }

                    Log.d(TAG, "$deepLinkObj")
                    try {
                        var deepLinkValue: String? = deepLinkObj.deepLinkValue // Deeplink mapping parameter (newer format)
                        // The lookup tries deep_link_value first, then fruit_name. If both are
                        // null or empty, the method returns without setting the flag.
                        if (deepLinkValue == null || deepLinkValue == "") {
                            Log.d(TAG, "deep_link_value returned null")
                            deepLinkValue = deepLinkObj.getStringValue("fruit_name")
                            if (deepLinkValue == null || deepLinkValue == "") {
                                Log.d(TAG, "could not find Fruit name!")
                                return
                            } else {
                                Log.d(TAG, "fruit_name is $deepLinkValue. This is an old link")
                            }
                        }
                        Log.d(TAG, "The DeepLink will route to: $deepLinkValue")

                        // This is set before launching, so a later conversion callback for the
                        // same install skips its own routing.
                        deferredLinkProcessed = true

                        launchDeepLinkActivity(context, deepLinkValue, deepLinkObj)
                    } catch (e: Exception) { // Will catch any exception
                        e.printStackTrace()
                        Log.e(TAG, "There's been an error: $e")
                    }
                }

                DeepLinkResult.Status.NOT_FOUND -> Log.d(TAG, "Deep link not found")
                else -> Log.d(TAG, "There was an error getting Deep Link data: " + deepLinkResult.error)
            }
        }
    }

    fun launchDeepLinkActivity(context: Context, deepLinkValue: String, deepLinkObj: DeepLink?) {
        try {
            // Only the first character is upper-cased before Activity is appended, so apples gives
            // ApplesActivity. An empty value makes substring throw, and the catch below logs it.
            val deeplinkActivityName = "${deepLinkValue.substring(0, 1).uppercase()}${deepLinkValue.substring(1)}Activity"
            // The class is looked up in the app's package. A value with no matching class ends in
            // ClassNotFoundException, which is logged and ignored.
            val clazz = Class.forName(context.packageName + "." + deeplinkActivityName)
            val intent = Intent(context.applicationContext, clazz)
            if (deepLinkObj != null) {
                intent.putExtra("dl_attrs", Gson().toJson(deepLinkObj))
            }
            // NEW_TASK lets the start succeed when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) { // Will catch any exception
            e.printStackTrace()
            Log.e(TAG, "There's been an error: $e")
        }
    }

    @JvmStatic
    fun reportDetailPageEvent(item: String, extras: Bundle?) {
        // For the item share, the event name is rs_detail_page_share.
        reportEvent("rs_detail_page_$item", extras)
    }
}
