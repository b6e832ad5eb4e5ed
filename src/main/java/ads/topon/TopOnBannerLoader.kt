package ads.topon

import valvabex.AdUnitListener
import app.topon.TopOnLoader
import app.ads.config2.ActivityUtil
import app.ads.config2.ValtaRaLog
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATShowConfig
import com.anythink.core.api.AdError
import com.kk.valtara.config.AdUnit

class TopOnBannerLoader(
    oid: String,
    adUnit: AdUnit,
    adUnitListener: AdUnitListener
) : TopOnLoader(oid, adUnit, adUnitListener) {

    private var bannerView: ATBannerView? = null

    /**
     * Each call builds a new banner view and drops any earlier one; super.load runs first so the
     * base loader is ready before loading starts.
     */
    override fun load(activity: Activity) {
        super.load(activity)
        bannerView = ATBannerView(activity)
        bannerView!!.setPlacementId(placementId)
        bannerView!!.setShowConfig(ATShowConfig.Builder().scenarioId(scenarioId).build())
        bannerView!!.visibility = View.VISIBLE
        // Matches the banner's width to the screen and lets the height follow the loaded content.
        val bannerLayoutParams = FrameLayout.LayoutParams(
            activity.resources.displayMetrics.widthPixels, /* width */
            ViewGroup.LayoutParams.WRAP_CONTENT /* height */
        )

        bannerView!!.layoutParams = bannerLayoutParams
        // Size hints passed to the SDK before loading; on a 1080px-wide screen both key_width and
        // adaptive_width are 1080.
        val map: MutableMap<String, Any> = HashMap()
        val width: Int = activity.resources.displayMetrics.widthPixels
        map["key_width"] = width
        // At a density of 3.0 this is 180 px.
        map["key_height"] = ActivityUtil.dp2px(activity, 60f)//高度为 60dp 换算后的像素值
        map["adaptive_type"] = 0
        map["adaptive_orientation"] = 1
        map["adaptive_width"] = width//自适应宽度，单位px
        bannerView!!.setLocalExtra(map)
        // The listener must be set before loadAd so the load result is delivered.
        bannerView!!.setBannerAdListener(listener)
        bannerView!!.loadAd()
    }

    private val listener: ATBannerListener = object : ATBannerListener {
        /**
         * 横幅广告加载失败时调用的函数。
         *
         * @param e Topon AdError
         */
        override fun onBannerFailed(e: AdError?) {
            // A null error is reported as an empty message.
            ValtaRaLog.d { "$oid, TopOnBannerLoader: onBannerFailed() error = ${e?.printStackTrace()}" }
            this@TopOnBannerLoader.onError(e?.platformMSG ?: "")
        }

        /**
         * 横幅广告加载成功时调用的函数。
         */
        override fun onBannerLoaded() {
            ValtaRaLog.d { "$oid, TopOnBannerLoader: onBannerLoaded() " }
            // Reports the view built in load; if it is null, nothing is reported.
            bannerView?.let {this@TopOnBannerLoader.onLoaded(TopOnBannerAd(it, oid, adUnit))}
        }

        /**
         * 横幅广告自动刷新视图时调用的函数。
         *
         * @param aTAdInfo Topon AdInfo
         */
        override fun onBannerAutoRefreshed(aTAdInfo: ATAdInfo?) {
            // Auto-refresh results are only logged and do not trigger onLoaded or onError again.
            ValtaRaLog.d { "$oid, TopOnBannerLoader: onBannerAutoRefreshed() info = $aTAdInfo" }
        }

        /**
         * 横幅广告自动刷新失败时调用的函数
         *
         * @param e Topon AdError
         */
        override fun onBannerAutoRefreshFail(e: AdError?) {
            ValtaRaLog.d { "$oid, TopOnBannerLoader: onBannerAutoRefreshFail() error = ${e?.printStackTrace()}" }
        }

        /**
         * 横幅广告展示时调用的函数。
         *
         * @param aTAdInfo Topon AdInfo
         */
        override fun onBannerShow(aTAdInfo: ATAdInfo?) {
            ValtaRaLog.d { "$oid, TopOnBannerLoader: onBannerShow() " }

        }

        /**
         * 当横幅广告被点击时调用的函数。
         *
         * @param aTAdInfo Topon AdInfo
             */
        override fun onBannerClicked(aTAdInfo: ATAdInfo?) {
            ValtaRaLog.d { "$oid, TopOnBannerLoader: onBannerClicked() " }
        }

        /**
         * 当横幅广告被关闭时调用的函数。
         *
         * @param aTAdInfo Topon AdInfo
             */
        override fun onBannerClose(aTAdInfo: ATAdInfo?) {
            ValtaRaLog.d { "$oid, TopOnBannerLoader: onBannerClose() info = $aTAdInfo" }
        }
    }
}
