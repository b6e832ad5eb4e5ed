/*
 * Base record for cached ads: oid and adUnit, plus loadTime, which AdCache uses for expiry.
 */
package app.ads.base

import android.os.SystemClock
import com.kk.valtara.config.AdUnit

open class CachedAd(val oid: String, val adUnit: AdUnit) {

    val loadTime = SystemClock.elapsedRealtime()

    open fun setDelegateOid(delegateOid: String) {}

    override fun toString(): String {
        return "Ad(oid='$oid', adUnit=$adUnit)"
    }
}
