/*
 * Wraps an AdViewController so that canShow and renderInto are timed on the uptime clock and
 * logged. Every other member is forwarded unchanged to the wrapped controller through delegation.
 */
package app.ads.timing

import android.app.Activity
import android.os.SystemClock
import android.view.ViewGroup
import ad.display.AdViewController
import app.ads.base.BaseBannerAd
import app.ads.base.FullScreenAd
import app.ads.config2.ValtaRaLog

internal class TimedAdShower(
    private val shower: AdViewController,
) : AdViewController by shower {

    override fun canShow(activity: Activity, ad: FullScreenAd): Boolean {
        val begin = SystemClock.uptimeMillis()
        val can = shower.canShow(activity, ad)
        // The result is held so the log call happens before it is returned.
        ValtaRaLog.i(ShowAdMessage(ad, begin))
        return can
    }

    override fun renderInto(viewGroup: ViewGroup, ad: BaseBannerAd): BaseBannerAd? {
        val begin = SystemClock.uptimeMillis()
        val render = shower.renderInto(viewGroup, ad)
        ValtaRaLog.i(ShowNativeAdMessage(ad, begin))
        return render
    }

    /**
     * Elapsed time is read when invoke runs, not when the object is built, so it counts until the
     * logger builds the string rather than until the log call.
     */
    private class ShowAdMessage(
        private val ad: FullScreenAd,
        private val startTime: Long
    ) : () -> String {
        override fun invoke(): String {
            return "$ad show elapsed: ${SystemClock.uptimeMillis() - startTime}"
        }
    }

    private class ShowNativeAdMessage(
        private val ad: BaseBannerAd,
        private val startTime: Long
    ) : () -> String {
        override fun invoke(): String {
            return "$ad show elapsed: ${SystemClock.uptimeMillis() - startTime}"
        }
    }
}
