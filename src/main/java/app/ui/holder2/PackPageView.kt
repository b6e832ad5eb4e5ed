/*
 * Declares what a pack page exposes: a listener, loading toggles, a title, ad slots and a name.
 */
package app.ui.holder2

import ads2.BannerAdSlot
import ads2.BaseAdSlot

interface PackPageView {
    fun setListener(listener: PageListener?)

    fun showLoading()

    fun hideLoading()

    fun setTitle(title:String)

    fun getPageType(): BannerAdSlot

    fun getStyle(): BaseAdSlot

    fun getName():String
}
