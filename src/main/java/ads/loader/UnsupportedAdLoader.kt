package ads.loader

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.kk.valtara.config.AdUnit
import valvabex.AdUnitListener
import app.ads.config2.ValtaRaLog

class UnsupportedAdLoader(
    internal val source: String,
    final override val oid: String,
    final override val adUnit: AdUnit,
    internal val adUnitListener: AdUnitListener
) : AdLoader {

    /**
     * Always fails: it logs, then reports the failure.
     */
    final override fun load(activity: Activity) {
        ValtaRaLog.e {
            "oid: $oid , no support loader"
        }
        // The failure is posted, so listeners run on the main looper after load returns, never
        // inside it.
        mainHandler.post {
            adUnitListener.onAdUnitLoadError(oid, adUnit, "no support loader")
        }
    }

    companion object {

        /**
         * One handler is shared by all instances.
         */
        @JvmStatic
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
