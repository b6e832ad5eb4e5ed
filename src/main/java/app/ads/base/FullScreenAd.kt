/*
 * Cached full-screen ad holding the raw SDK object as Any. show needs an Activity and a callback.
 */
package app.ads.base

import valvabex.AdCallback
import android.app.Activity
import com.kk.valtara.config.AdUnit

abstract class FullScreenAd(val ad: Any, oid: String, adUnit: AdUnit) :
    CachedAd(oid, adUnit) {
    abstract fun show(activity: Activity, listener: AdCallback)
}
