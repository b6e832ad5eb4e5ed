package base.ad

import android.view.ViewGroup
import ads2.BannerAdSlot
import androidx.viewbinding.ViewBinding
import base.BindingActivity

/**
 * A screen with a banner ad: each time it comes back, the page's banner slot (getAdBanner) is
 * shown in its ad container (getAdContainer), when the page has both.
 */
abstract class BaseAdActivity<VB : ViewBinding> : BindingActivity<VB>() {

    /** Where the page's banner goes; null for a page without one. */
    open fun getAdContainer(): ViewGroup? = null

    /** The banner slot of the page; null for a page without one. */
    open fun getAdBanner(): BannerAdSlot? = null

    /** The page's name in the ad and tracking reports. */
    open fun getPageId(): String = getPageName()

    /** What the page does on a swipe back; null to keep the system's. */
    open fun enableSwipeBack(): Any? = null

    /** Styles the page's status bar and other page-wide parts; runs once the view is set. */
    open fun setupPageHelper() {}

    override fun initStatusBar() {
        super.initStatusBar()
        setupPageHelper()
    }

    override fun onResume() {
        super.onResume()
        val slot = getAdBanner() ?: return
        val container = getAdContainer() ?: return
        slot.attachBanner(container, this)
    }
}
