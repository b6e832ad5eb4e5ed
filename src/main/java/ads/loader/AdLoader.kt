package ads.loader

import android.app.Activity
import com.kk.valtara.config.AdUnit

/**
 * Loads one ad unit and reports the oid it was created for.
 */
interface AdLoader {

    fun load(activity: Activity)

    val oid: String

    val adUnit: AdUnit
}
