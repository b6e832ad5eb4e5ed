/*
 * Forwards app events, purchases and ad impressions to a shared k_2 logger held by this object.
 * init must run first; until then every logging call returns without sending, though the two
 * logEvent methods and logPurchase still write their debug line when o0_2.u is set. Each send
 * passes an event name, an optional numeric value, a parameter Bundle, false and the current
 * SessionTracker session to logger.a.c. The Lambda classes build the debug text, and only inside
 * the o0_2.u check.
 */
package app.events

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.android.billingclient.api.o0_2
import com.facebook.appevents.AppEventsConstants
import session.SessionTracker
import com.facebook.appevents.k_2
import java.util.Currency

/**
 * 广告收入上报：logger 初始化后，提交带广告平台与收益信息的 AdImpression 事件。
 */
object AdRevenueLogger
{
    // lateinit so that isInitialized can guard each call; init sets it once and never replaces it.
    lateinit var logger: k_2

    /** Starts the Meta logger once; events logged before this are dropped. */
    @JvmStatic
    fun init(context: Context) {
        if (!::logger.isInitialized) logger = k_2(context.applicationContext)
    }

    @JvmStatic
    fun logEvent(name: String, params: Bundle?) {
        if (o0_2.u) Log.d("FacebookReporter", StringBundleLambda(name, params).invoke().toString())
        if (!::logger.isInitialized) return
        logger.a.c(name, null, params, false, SessionTracker.currentSession())
    }

    /** Sent as one event named layout_item, as the other reporters do. */
    @JvmStatic
    fun logEvent(layout: String, item: String, params: Bundle?) {
        if (o0_2.u) Log.d("FacebookReporter", StringTripleLambda(layout, item, params).invoke().toString())
        if (!::logger.isInitialized) return
        logger.a.c(layout + "_" + item, null, params, false, SessionTracker.currentSession())
    }

    @JvmStatic
    fun logPurchase(price: Double, currency: Currency, params: Bundle?) {
        if (o0_2.u) Log.d("FacebookReporter", PurchaseLogLambda(price, params).invoke().toString())
        if (!::logger.isInitialized) return
        // Copies params, or starts from an empty Bundle, so that adding fb_currency leaves the
        // caller's Bundle unchanged.
        val purchaseParams = Bundle(params ?: Bundle())
        purchaseParams.putString("fb_currency", currency.currencyCode)
        // price goes in as the event value; e.g. 4.99 with USD sends value 4.99 plus fb_currency
        // "USD" and the copied params.
        logger.a.c(AppEventsConstants.EVENT_NAME_PURCHASED, price, purchaseParams, false, SessionTracker.currentSession())
    }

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
        // No debug line is written here, and nothing is sent before init.
        if (!::logger.isInitialized) return
        val lg = logger
        val params = Bundle().apply {
            // Null arguments are stored as null entries rather than left out; revenue is sent both
            // as the event value and as ad_revenue.
            putString("fb_currency", currencyCode)
            putString("ad_type", adNetwork)
            putString("ad_platform", adPlatform)
            putString("ad_unit_id", adUnitId)
            putString("ad_mediation_platform", mediationPlatform)
            putDouble("ad_revenue", revenue)
        }
        lg.a.c("AdImpression", revenue, params, false, SessionTracker.currentSession())
    }
}
