/*
 * Base full-screen slot whose cached-ad check asks AdConfigManager to show the ad for its oid.
 */
package ads2

import android.app.Activity
import app.ads.config.AdConfigManager

open class BaseAdSlot(oid: String) : BaseAd(oid) {
    open fun hasCachedAd(activity: Activity): Boolean {
        // True when AdConfigManager returns a non-null result for this oid.
        return AdConfigManager.showAd(activity, oid) != null
    }
}
