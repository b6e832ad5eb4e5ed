/*
 * Gives a renderer the views of one native ad layout: the NativeAdView wrapper, its asset views
 * (media and icon may be absent) and calls that switch loading and content states.
 */
package app.ads.nativead

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

interface NativeAdBinding {
    fun getRoot(): View
    fun getNativeAdView(): NativeAdView
    fun getMediaView(): MediaView?
    fun getHeadlineView(): TextView
    fun getBodyView(): TextView
    fun getCallToActionView(): TextView
    fun getIconView(): ImageView?
    fun hideLoading()
    fun showContent()
    fun hideContent()
    fun resetViews()
}
