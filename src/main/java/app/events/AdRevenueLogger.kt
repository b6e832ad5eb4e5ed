package app.events

import android.os.Bundle
import app.timing.SessionTracker
import com.facebook.appevents.k_2

/**
 * 广告收入上报：logger 初始化后，提交带广告平台与收益信息的 AdImpression 事件。
 */
object AdRevenueLogger
{
    lateinit var logger: k_2

    @JvmStatic
    fun logAdImpression(
        adPlatform: String?,
        currencyCode: String?,
        revenue: Double,
        mediationPlatform: String?,
        adNetwork: String?,
        adUnitId: String?
    )
    {
        // Calls made before logger is assigned are dropped silently instead of throwing.
        if (!::logger.isInitialized) return
        val lg = logger
        val params = Bundle().apply {
            putString("fb_currency", currencyCode)
            putString("ad_type", adNetwork)
            putString("ad_platform", adPlatform)
            putString("ad_unit_id", adUnitId)
            putString("ad_mediation_platform", mediationPlatform)
            putDouble("ad_revenue", revenue)
        }
        // Revenue is sent both as the event value and inside params under "ad_revenue".
        lg.a.c("AdImpression", revenue, params, false, SessionTracker.currentSession())
    }
}
