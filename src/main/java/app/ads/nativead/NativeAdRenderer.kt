/*
 * Puts one AdMob native ad into a container, using the view binding and scale type from the
 * factory registered for the ad unit's style. show3 swaps the binding root into the container,
 * registers the asset views on the NativeAdView, fills them from the ad and attaches the ad last.
 * releaseView destroys the ad.
 */
package app.ads.nativead

import ad.adapter.AdMobHelper
import android.view.View
import android.view.ViewGroup
import app.ads.base.BaseBannerAd
import app.db.liveinvalidation.DualTaskRunnable
import app.dispatch2.MultiCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.kk.valtara.config.AdUnit

/**
 * Renders an AdMob native ad into a container.
 */
class NativeAdRenderer(
    val nativeAd: NativeAd,
    oid: String,
    adUnit: AdUnit,
) : BaseBannerAd(oid, adUnit) {

    /**
     * Set only through setDelegateOid.
     */
    internal var delegateOid: String? = null

    override fun setDelegateOid(delegateOid: String) {
        this.delegateOid = delegateOid
    }

    override fun show3(container: ViewGroup) {
        // With no factory for this style, the method returns at once, so the container keeps its
        // views and the paid-event listener is not set.
        val nativeAdOptions = AdMobHelper.getAdUnitOptions(adUnit.style) ?: return

        nativeAd.setOnPaidEventListener(MultiCallback(this, 4))

        // Get binding from the factory
        val binding = nativeAdOptions.createBinding(container)

        // Get scale type from the factory
        val scaleType = nativeAdOptions.getScaleType()

        container.removeAllViews()
        // The root is detached from any earlier parent first, because addView throws for a view
        // that already has one.
        binding.getRoot().apply {
            // Remove from parent if it has one
            (parent as? ViewGroup)?.removeView(this)
            container.addView(this)
        }
        container.visibility = View.VISIBLE

        val nativeAdView = binding.getNativeAdView()
        val mediaView = binding.getMediaView()
        val headlineView = binding.getHeadlineView()
        val bodyView = binding.getBodyView()
        val callToActionView = binding.getCallToActionView()
        val iconView = binding.getIconView()

        binding.hideContent()
        binding.showContent()
        binding.hideLoading()
        binding.resetViews()

        // Set up view references
        nativeAdView.mediaView = mediaView
        nativeAdView.headlineView = headlineView
        nativeAdView.bodyView = bodyView
        nativeAdView.callToActionView = callToActionView
        nativeAdView.iconView = iconView
        // Assets this layout does not display are cleared, so the ad view registers only the views
        // assigned above.
        nativeAdView.priceView = null
        nativeAdView.starRatingView = null
        nativeAdView.storeView = null
        nativeAdView.advertiserView = null

        // Set content
        headlineView.text = nativeAd.headline

        mediaView?.let {
            nativeAd.mediaContent?.let { mediaContent ->
                it.mediaContent = mediaContent
            }

            val adImageLayoutParams = it.layoutParams
            // A wrap-content height is handled by a task posted to the view's queue, which runs
            // later on the UI thread; any other height gets the factory's scale type right away.
            if (adImageLayoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                it.post(DualTaskRunnable(adImageLayoutParams, it, 4))
            } else {
                it.setImageScaleType(scaleType)
            }
        }

        if (nativeAd.body == null) {
            // A missing body or call to action is made INVISIBLE and keeps its space in the
            // layout, while a missing icon below is made GONE and gives its space up.
            bodyView.visibility = View.INVISIBLE
        } else {
            bodyView.visibility = View.VISIBLE
            bodyView.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            callToActionView.visibility = View.INVISIBLE
        } else {
            callToActionView.visibility = View.VISIBLE
            callToActionView.text = nativeAd.callToAction
        }

        val nativeAdImage = nativeAd.icon
        if (nativeAdImage == null) {
            iconView?.visibility = View.GONE
        } else {
            iconView?.setImageDrawable(nativeAdImage.drawable)
            iconView?.visibility = View.VISIBLE
        }

        nativeAd.price
        nativeAd.store
        nativeAd.starRating
        nativeAd.advertiser

        // Comes after every asset view is assigned and filled, so the ad is bound to those views.
        nativeAdView.setNativeAd(nativeAd)
    }

    override fun releaseView() {
        // Destroys the native ad this renderer was built around.
        nativeAd.destroy()
    }
}
