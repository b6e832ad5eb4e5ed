/*
 * Fetches the remote feature list with a GET whose only query parameter is the install age in
 * seconds, and returns the reply's data object as a string. Transport failures are logged and
 * rethrown. Non-2xx replies and unparseable JSON yield null, and a non-zero errorCode becomes an
 * ApiException. The call runs synchronously on RequestManager's OkHttp client, so it must not run
 * on Android's main thread.
 */
package app.net

import android.text.TextUtils
import android.util.Log
import config.AppConfig
import appcontext.AppContextHolder
import com.bralerix.request.RequestManager
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

object FeatureListFetcher {

    private const val TAG = "FC.Request"

    @Throws(ApiException::class, IOException::class)
    fun fetchFeatureList(): String? {
        val urlString = "https://api.vendor.example/v1/utils/feature_list"
        val data: MutableMap<String, String> = HashMap()

        // A missing or empty install time reports an age of 0.
        if (!TextUtils.isEmpty(AppConfig.getInstallTime(AppContextHolder.getInstance().getContext()))) {
            val now = System.currentTimeMillis()
            val date = AppConfig.getInstallTime(AppContextHolder.getInstance().getContext()).toLong()
            // Example: installed at 1,000,000 ms and now 1,090,500 ms gives 90 seconds. A clock
            // set earlier than the install time gives a negative value, which is sent as 0.
            val interval = ((now - date) / 1000).toInt()
            data["install_age"] = if (interval > 0) "$interval" else "0"
        } else {
            data["install_age"] = "0"
        }

        // The parameters are sent as the query string of a GET request
        val client: OkHttpClient = RequestManager.getInstance().getClient()
        val urlBuilder = urlString.toHttpUrlOrNull()!!.newBuilder()
        for ((key, value) in data) {
            urlBuilder.addQueryParameter(key, value)
        }
        val url = urlBuilder.build()
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "Request.get request url is $url")
        }
        val request = Request.Builder().get().url(urlBuilder.build()).build()
        val call = client.newCall(request)
        val response: Response
        try {
            response = call.execute()
        } catch (e: IOException) {
            if (Log.isLoggable(TAG, Log.ERROR)) {
                Log.e(TAG, "execute request failed", e)
            }
            throw e
        }
        val result: String? = if (response.code in 200..299) {
            val body = response.body!!.string()
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "Request.get result is\n\t$body")
            }
            body
        } else {
            response.close()
            null
        }

        if (!TextUtils.isEmpty(result)) {
            try {
                val json = JSONObject(result)
                // A reply without errorCode defaults to -1 and so raises ApiException with its
                // errorMsg, or "unknown".
                val code = json.optInt("errorCode", -1)
                val errMsg = json.optString("errorMsg", "unknown")
                if (code != 0) {
                    throw ApiException(code, errMsg)
                }
                // Missing or non-object data returns null.
                val dataJson = json.optJSONObject("data")
                return dataJson?.toString()
            } catch (e: JSONException) {
                // A malformed response yields no feature list
            }
        }
        return null
    }
}
