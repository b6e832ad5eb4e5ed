package app.ads.timing

import android.app.Activity
import android.os.SystemClock
import ads.loader.AdLoader
import app.ads.config2.ValtaRaLog
import com.kk.valtara.config.AdUnit

internal class TimedAdLoader(
    private val loader: AdLoader,
) : AdLoader {

    override val oid: String = loader.oid

    override val adUnit: AdUnit = loader.adUnit

    /**
     * Only the synchronous part of load is timed. uptimeMillis does not count deep sleep.
     */
    override fun load(activity: Activity) {
        val begin = SystemClock.uptimeMillis()
        loader.load(activity)
        ValtaRaLog.i {
            "$oid $adUnit load elapsed: ${SystemClock.uptimeMillis() - begin}"
        }
    }

}
