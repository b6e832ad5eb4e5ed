package unlock

import ads2.BaseAd
import android.app.Activity

/** The ad of the theme-detail popup style chosen by "kb_detail_poptype" (1, 2, else the default). */
object PopupRouter {
    fun preload(activity: Activity, popupType: Int) {
        val slot = when (popupType) {
            1 -> DetailPopTest1
            2 -> DetailPopTest2
            else -> DetailNab
        }
        BaseAd.preload(slot, activity)
    }
}
