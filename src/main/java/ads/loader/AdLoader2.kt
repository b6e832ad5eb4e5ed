package ads.loader

import android.app.Activity
import com.kk.valtara.config.AdUnit

/**
 * Shows one ad unit and reports the oid it was created for.
 */
interface AdLoader2 {

    fun show(activity: Activity)

    val oid: String

    val adUnit: AdUnit
}
