/*
 * Accumulates ad revenue from each call into running totals and sends revenue events to Firebase,
 * AdRevenueLogger and Singular when those totals cross thresholds. Each call of reportRevenue
 * updates four totals. A small-amount batch is sent once it reaches 0.01. Two accumulators use
 * thresholds read from remote config, and one of them is sent as a purchase. A grand total is sent
 * under an event name built from its value each time it grows by at least 0.01 since the last
 * send. The object keeps every total in memory and also writes it to SharedPreferences at the end
 * of each call, so the totals survive a restart.
 */
package ad.revenue

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import analytics.singular.SingularReporter
import app.events.AdRevenueLogger
import com.google.firebase.analytics.FirebaseAnalytics
import appcontext.AppContextHolder
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Currency
import java.util.Locale
import com.android.billingclient.api.o0_2
import remoteconfig.RemoteConfigHelper

object AdRevenueReporter {
    /**
     * The "app_ad_track" preferences open lazily on first access, so AppContextHolder must already
     * hold a context by then.
     */
    private val preferencesLazy = lazy { AppContextHolder.getInstance().getContext().getSharedPreferences("app_ad_track", Context.MODE_PRIVATE) }
    val preferences: SharedPreferences
        get() = preferencesLazy.value

    /**
     * Currency passed to AdRevenueLogger.logPurchase when the purchase threshold is reached.
     */
    private val usdCurrency: Currency = Currency.getInstance("USD")

    // 上报总收益缓存
    private var totalRevenueCache = 0.00F
    /**
     * Sum of all revenue ever reported; nothing in this object resets it.
     */
    private var grandTotalRevenueCache = 0.00F
    /**
     * Grand total as of its last send, rounded down to cents; the next grand event fires once the
     * sum exceeds this by 0.01.
     */
    private var grandReportRevenueCache = 0.00F

    /**
     * Revenue carried toward the purchase threshold, stored as -1 while no purchase threshold is
     * configured.
     */
    private var remoteReportRevenueCache = 0.00F
    /**
     * Revenue carried toward ads_threshold; it drops to 0 on any call made while that threshold is
     * unset.
     */
    private var remoteRevenueThresholdCache = 0.00F

    /**
     * The pattern truncates to two decimals and drops a zero integer part, so 0.059 formats as
     * ".05". English symbols keep '.' as the separator on every device locale.
     */
    private val scaleFormatLazy = lazy { DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).apply {
        roundingMode = RoundingMode.DOWN
    } }
    private val scaleFormat: DecimalFormat inline get() = scaleFormatLazy.value

    @SuppressLint("LogNotTimber")
    fun reportRevenue(
        revenue: Double
    ) {
        // Reloads from preferences only while the three caches are all zero, as after process
        // start. Because every call writes the caches through, a reload after a reset reads back
        // the same values.
        if (grandTotalRevenueCache == 0.00F && totalRevenueCache == 0.00F && grandReportRevenueCache == 0.00F) {
            totalRevenueCache = preferences.getFloat("total_revenue_cache", 0.00f)
            grandTotalRevenueCache = preferences.getFloat("grand_total_revenue_cache", 0.00f)
            grandReportRevenueCache = preferences.getFloat("grand_report_revenue_cache", 0.00f)

            remoteReportRevenueCache = preferences.getFloat("remote_report_revenue_cache", 0.00f)
            remoteRevenueThresholdCache = preferences.getFloat("remote_revenue_threshold_cache", 0.00f)
        }
        // totalRevenue 所有收益, 但 > 0.01 美元
        var currentTotal = totalRevenueCache
        val valueTotal = revenue

        // 未配置购买阈值时保存为 -1
        var currentRemoteRevenueReport = -1.0F
        val totalRevenueReport = revenue

        var currentRemoteRevenueAll = 0.0F
        val remoteRevenueAll = revenue

        // grandTotalRevenueCache 所有收益
        var currentGrandTotal = grandTotalRevenueCache
        // 单次上报的收益
        val valueGrandTotal = revenue
        // grandReportRevenueCache 上报的总收益
        var currentTotalCount = grandReportRevenueCache

        // A Float plus a Double gives a Double. With a carried 0.004 and a revenue of 0.007, the
        // sum is 0.011, so the event fires and the carry resets to 0; a sum of 0.009 would be
        // carried instead.
        val currentTotalValue = currentTotal + valueTotal
        if (currentTotalValue >= 0.01) {
            val params = Bundle()
            params.putDouble(FirebaseAnalytics.Param.VALUE, currentTotalValue)
            params.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
            FirebaseReporter.logEvent("Total_Ads_Revenue_001", params)

            AdRevenueLogger.logEvent("Total_Ads_Revenue_001", params)

            SingularReporter.sendCustomEventWithBundle("Total_Ads_Revenue_001", params)
            currentTotal = 0.0f
        } else {
            currentTotal = currentTotalValue.toFloat()
        }

        var shouldReportThreshold = 0.00F
        try {
            // A missing or non-numeric value becomes 0, which turns this path off, and any
            // exception is swallowed.
            shouldReportThreshold = RemoteConfigHelper.getString2("purchase_threshold_value").toFloatOrNull() ?: 0.00F
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
        }
        if (shouldReportThreshold > 0.0f) {
            // coerceAtLeast turns the -1 "unset" marker back into 0 before adding.
            val remoteRevenueReportValue = remoteReportRevenueCache.coerceAtLeast(0.0F) + totalRevenueReport
            if (remoteRevenueReportValue >= shouldReportThreshold) {
                val params = Bundle()
                params.putDouble(FirebaseAnalytics.Param.VALUE, remoteRevenueReportValue)
                params.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
                AdRevenueLogger.logPurchase(remoteRevenueReportValue, usdCurrency, params)
                currentRemoteRevenueReport = 0.0f
            } else {
                currentRemoteRevenueReport = remoteRevenueReportValue.toFloat()
            }
        }

        var adsThresholdReport = 0.00F
        try {
            adsThresholdReport = RemoteConfigHelper.getString2("ads_threshold").toFloatOrNull() ?: 0.00F
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
        }
        // When the threshold is 0 or unset, currentRemoteRevenueAll stays 0, so the stored carry
        // is cleared.
        if (adsThresholdReport > 0.0f) {
            val remoteRevenueAllValue = remoteRevenueThresholdCache + remoteRevenueAll
            if (remoteRevenueAllValue >= adsThresholdReport) {
                val params = Bundle()
                params.putDouble(FirebaseAnalytics.Param.VALUE, remoteRevenueAllValue)
                params.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
                FirebaseReporter.logEvent("ads_threshold", params)


                SingularReporter.sendCustomEventWithBundle("ads_threshold", params)
                currentRemoteRevenueAll = 0.0f
            } else {
                currentRemoteRevenueAll = remoteRevenueAllValue.toFloat()
            }
        }


        // 2.Grand 收益是否到达统计阀值
        val currentAllGrandValue = currentGrandTotal + valueGrandTotal
        // 单次上报之前是否到 0.01
        val grandDiffValue = currentAllGrandValue - currentTotalCount
        if (o0_2.u) {
            Log.d("AppAdReporter", "checkCombinationAdsRevenueReporter: currentAllGrandValue: $currentAllGrandValue , revenue: $revenue , grandDiffValue: $grandDiffValue , lastReportValue: $currentTotalCount")
        }
        // Example: the last send was 0.01. A total of 0.0195 gives a difference of 0.0095 and
        // sends nothing. A total of 0.021 sends and records 0.02.
        if (grandDiffValue >= 0.01) {
            val params = Bundle()
            params.putDouble(FirebaseAnalytics.Param.VALUE, currentAllGrandValue)
            params.putString(FirebaseAnalytics.Param.CURRENCY, "USD")

            val name = try {
                val scaleValue = scaleFormat.format(currentAllGrandValue)

                val prefix = "Ad_Revenue_"
                val fullSize = 4
                // 不含小数点
                val excludeSize = scaleValue.length - 1
                val outSize = fullSize - excludeSize
                val builder = StringBuilder()
                if (outSize in 1 until fullSize) {
                    for (index in 0 until outSize) {
                        builder.append("0")
                    }
                }
                scaleValue.toCharArray().forEach {
                    if (it != '.' && builder.length < fullSize) {
                        builder.append(it)
                    }
                }
                (prefix + builder.toString()).also {
                    if (o0_2.u) {
                        Log.i("AppAdReporter", "getReportName() revenue: $currentAllGrandValue , scaleValue: $scaleValue, outSize: $outSize , name: $it")
                    }
                }
            } catch (e: Exception) {
                // Any formatting error falls back to a fixed event name.
                e.printStackTrace()
                "Ad_Revenue_0001"
            }

            FirebaseReporter.logEvent(name, params)

            AdRevenueLogger.logEvent(name, params)

            SingularReporter.sendCustomEventWithBundle(name, params)

            // 保留两位小数
            val scaleMillion = BigDecimal(currentAllGrandValue.toString()).setScale(2, RoundingMode.DOWN).toFloat()
            currentTotalCount = scaleMillion
        }
        // The grand total grows on every call, whether or not an event was sent.
        currentGrandTotal = currentAllGrandValue.toFloat()

        totalRevenueCache = currentTotal
        grandTotalRevenueCache = currentGrandTotal
        grandReportRevenueCache = currentTotalCount

        remoteReportRevenueCache = currentRemoteRevenueReport
        remoteRevenueThresholdCache = currentRemoteRevenueAll

        // commit writes synchronously and returns success. The in-memory caches were already
        // updated above, so a failed write only loses what a restart would reload.
        preferences.edit().apply {
            putFloat("total_revenue_cache", currentTotal)
            putFloat("grand_total_revenue_cache", currentGrandTotal)
            putFloat("grand_report_revenue_cache", currentTotalCount)
            putFloat("remote_report_revenue_cache", remoteReportRevenueCache)
            putFloat("remote_revenue_threshold_cache", remoteRevenueThresholdCache)
        }.commitCompat().apply {
            if (!this) {
                Log.e("AppAdReporter", "editReport fail ")
            }
        }
    }

    @SuppressLint("ApplySharedPref")
    private fun SharedPreferences.Editor.commitCompat() = commit()

    /**
     * True only when the remote config string is exactly "1".
     */
    val isAdImpressionRevenueEnabled: Boolean
        get() = RemoteConfigHelper.getString2("ad_impression_revenue_af") == "1"
}
