package app.topon

import com.anythink.core.api.ATAdInfo
import ads.callback.AdLoadListener
import ads.callback.AdShowListener
import app.nativead.shower.NativeBindingFactory

object TopOnConfig {

    /**
     * Keyed by style number as text, e.g. style 3 is looked up under "3".
     */
    val options = HashMap<String, NativeBindingFactory>()

    fun getOptionsByFormat(style: Int): NativeBindingFactory? {
        val adStyle = style.toString()
        // styles without their own options use the options stored under "200"
        return options[if (options.containsKey(adStyle)) adStyle else "200"]
    }

    // Listener
    var onRevenueListener: AdShowListener? = null
    var rewardEventListener: AdLoadListener? = null
    /**
     * Does nothing while no revenue listener is set.
     */
    fun notifyRevenue(placementId: String, atAdInfo: ATAdInfo?) {
        onRevenueListener?.onAdEvent(placementId, atAdInfo)
    }

}
