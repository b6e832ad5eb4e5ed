/*
 * Handles AppsFlyer conversion callbacks. It records that conversion data arrived and, on the
 * first launch of a non-organic install, routes the deferred deep link unless DeepLinkHandler
 * already did. The deferredLinkProcessed flag in AppsFlyerReporter is the handshake between the
 * two. The map is then kept in conversionData. The failure and app-open callbacks only log.
 */
package app.analytics

import android.content.Context
import android.util.Log
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.deeplink.DeepLink
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

class ConversionListener(val context: Context) :
    AppsFlyerConversionListener {

    override fun onConversionDataSuccess(map: MutableMap<String, Any>?) {
        Log.i(TAG, "init: onConversionDataSuccess: map: $map")
        // This is set before the null check, so it marks that the callback ran, not that the data
        // is usable.
        AppsFlyerReporter.conversionReceived = true

        if (map == null) {
            Log.d(TAG, "Conversion Failed: ")
            return
        }
        val afStatus = map["af_status"]
        Log.d(TAG, "::$afStatus")
        Log.d(TAG, "Conversion Data: $map")

        // The string template turns a null status into the text null, which takes the organic
        // branch.
        if (("$afStatus" == "Non-organic")) {
            // Only a Boolean true counts; any other value, such as the string true, means this is
            // not the first launch.
            val isFirstLaunch: Boolean = map["is_first_launch"] == true
            if (isFirstLaunch) {
                Log.d(TAG, "First time launching")
                // Skip when the deep link listener already routed this deferred link
                if (AppsFlyerReporter.deferredLinkProcessed) {
                    Log.d(TAG, "Deferred deep link was already processed by UDL. The DDL processing in GCD can be skipped.")
                    AppsFlyerReporter.deferredLinkProcessed = false
                } else {
                    AppsFlyerReporter.deferredLinkProcessed = true
                    if (map.containsKey("fruit_name")) {
                        val fruitName = map["fruit_name"]
                        // An old-style fruit_name key overrides deep_link_value, so both link
                        // formats route the same way.
                        map["deep_link_value"] = fruitName as String
                    }
                    val deepLinkValue = "${map["deep_link_value"]}"

                    var deepLinkObj: DeepLink? = null
                    try {
                        // Convert map to DeepLink object
                        val json = Gson().toJson(map)
                        // If JSON conversion fails, the object stays null and the activity is
                        // launched without dl_attrs.
                        deepLinkObj = DeepLink.AFAdRevenueData(JSONObject(json))
                    } catch (e: JSONException) {
                        Log.d(TAG, "Error when converting map to DeepLink object: $e")
                    }
                    AppsFlyerReporter.launchDeepLinkActivity(context, deepLinkValue, deepLinkObj)
                }
            } else {
                Log.d(TAG, "Conversion: Not First Launch")
            }
        } else {
            Log.d(TAG, "Conversion: This is an organic install.")
        }

        AppsFlyerReporter.conversionData = map
    }

    override fun onConversionDataFail(msg: String?) {
        Log.e(TAG, "init: onConversionDataFail: msg: $msg")
    }

    override fun onAppOpenAttribution(map: MutableMap<String?, String?>?) {
        Log.i(TAG, "init: onAppOpenAttribution: map: $map")
    }

    override fun onAttributionFailure(msg: String?) {
        Log.e(TAG, "init: onAttributionFailure: msg: $msg")
    }
}
