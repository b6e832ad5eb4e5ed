/*
 * Base for banner ads shown in a container. destroy is final, so subclasses clean up only through
 * releaseView, after which a debug log is written.
 */
package app.ads.base

import android.util.Log
import android.view.ViewGroup
import app.ads.config2.ValtaRaLog
import com.kk.valtara.config.AdUnit

abstract class BaseBannerAd(oid: String, adUnit: AdUnit) :
    CachedAd(oid, adUnit), Destroyable {
    abstract fun show3(parent: ViewGroup)

    final override fun destroy() {
        releaseView()
        if (ValtaRaLog.debugEnabled) {
            Log.v(ValtaRaLog.TAG, "$oid $adUnit destroyed")
        }
    }

    /**
     * 释放view特有的东西
     */
    abstract fun releaseView()
}
