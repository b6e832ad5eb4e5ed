/*
 * Removes and destroys ad views held in a container. destroyAdView destroys the given ad, or, when
 * none is given, the container's first child via destroyChildAd, and then empties the container.
 * destroyChildAd picks the destroy call from the child's SDK view class. Every entry point accepts
 * a null container.
 */
package ads2

import config.BuildFlags
import android.util.Log
import android.view.ViewGroup
import app.ads.base.Destroyable

object AdViewUtils {

    @JvmStatic
    fun clearChildren(viewGroup: ViewGroup?) {
        // Null or childless containers are left alone, and an exception from view removal is
        // printed rather than thrown.
        if (viewGroup == null) return
        try {
            if (viewGroup.childCount == 0) return
            viewGroup.removeAllViews()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @JvmStatic
    fun destroyAdView(viewGroup: ViewGroup?, adView: Destroyable?) {
        try {
            if (adView != null) {
                adView.destroy()
            } else {
                destroyChildAd(viewGroup)
            }
            // The container is emptied in both branches, so it holds no children afterwards even
            // when destroyChildAd found nothing to destroy.
            viewGroup?.removeAllViews()
            if (BuildFlags.DEV) {
                // An adView that is not a View yields a null tag here and is logged as without
                // tag.
                val tag = (adView as? android.view.View)?.tag
                if (tag == null) {
                    Log.i("ValtaRa:", "destroyAdView: without tag ");
                } else {
                    Log.i("ValtaRa:", "destroyAdView: destroyed ");
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @JvmStatic
    fun destroyChildAd(viewGroup: ViewGroup?) {
        if (viewGroup == null) {
            Log.e("ValtaRa:", "destroyAd: viewGroup is null");
            return
        }
        if (viewGroup.childCount <= 0) {
            Log.w("ValtaRa:", "destroyAd: not childViews")
            return
        }
        // Only the child at index 0 is inspected; any other children are not destroyed here,
        // though destroyAdView removes them afterwards.
        when (val adView = viewGroup.getChildAt(0)) {
            null -> Log.e("ValtaRa:", "destroyAd: adview is null")

            //destroy admob
            is com.google.android.gms.ads.AdView -> if (BuildFlags.DEV) {
                Log.i("ValtaRa:", "destroyAdView: [Admob] by AdView, w = ${adView.adSize.width} h = ${adView.adSize.height} id = ${adView.adUnitId}  tag = ${adView.tag}");
                adView.destroy()
            } else adView.destroy()

            is com.google.android.gms.ads.nativead.NativeAdView -> if (BuildFlags.DEV) {
                Log.i("ValtaRa:", "destroyAdView: [Admob] by NativeAdView  tag = ${adView.tag}");
                adView.destroy()
            } else adView.destroy()

            //destroy applovin
            is com.applovin.mediation.ads.MaxAdView -> if (BuildFlags.DEV) {
                Log.i("ValtaRa:", "destroyAdView: [MAX] by AdView  tag = ${adView.tag}");
                adView.destroy()
            } else adView.destroy()

            is com.applovin.mediation.nativeAds.MaxNativeAdView -> if (BuildFlags.DEV) {
                Log.i("ValtaRa:", "destroyAdView: [MAX] by MaxNativeAdView  tag = ${adView.tag}");
            }

            //destroy topon
            is com.anythink.banner.api.ATBannerView -> if (BuildFlags.DEV) {
                Log.i("ValtaRa:", "destroyAdView: [TopOn] by BannerView  tag = ${adView.tag}");
                adView.destroy()
            } else adView.destroy()

            is com.anythink.nativead.api.ATNativeView -> if (BuildFlags.DEV) {
                Log.i("ValtaRa:", "destroyAdView: [TopOn] by ATNativeView  tag = ${adView.tag}");
                adView.destory()
            } else adView.destory()

            else -> {
                Log.w("ValtaRa:", "destroyAd: unknown adView $adView")
            }
        }
    }
}
