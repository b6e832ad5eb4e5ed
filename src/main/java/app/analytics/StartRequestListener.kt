/*
 * Logs the outcome of the AppsFlyer start request: at info level on success, and at error level
 * with the code and message on failure.
 */
package app.analytics

import android.util.Log
import com.appsflyer.attribution.AppsFlyerRequestListener

class StartRequestListener : AppsFlyerRequestListener {
    override fun onSuccess() {
        Log.i(TAG, "start: onSuccess")
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        Log.e(TAG, "start: onError: errorCode: $errorCode, errorMsg: $errorMsg")
    }
}
