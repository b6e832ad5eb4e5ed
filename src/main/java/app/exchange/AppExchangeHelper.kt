/*
 * Decides whether to offer an app-exchange dialog of the given type and builds it, keeping
 * separate persisted counters for the apply and stay types. Data is loaded on the IO dispatcher,
 * installed apps are dropped, and lifetime and per-day limits are checked before the counters are
 * advanced and the dialog is created.
 */
package app.exchange

import android.content.Context
import com.bralerix.ui.dialog.appexchange.AppExchangeApply
import com.bralerix.ui.dialog.appexchange.AppExchangeStay
import com.bralerix.ui.dialog.appexchange.AppExchangeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ad.PrefStore
import app.ad.PackageUtils
import java.text.SimpleDateFormat
import java.util.Date

object AppExchangeHelper {

    /**
     * Once a call succeeds this is set, and every later call returns null at once; nothing in this
     * object clears it.
     */
    var dialogShown = false

    suspend fun getAppExchangeDialog(
        context: Context,
        type: AppExchangeType,
        enterType: String,
    ): AppExchangeDialog? {
        if (dialogShown) {
            return null
        }

        val dataJO = withContext(Dispatchers.IO) {
            AppExchangeApplyLoader(type).load()
        }

        // Only an explicit false disables the dialog here; a null result passes this check and is
        // stopped by the empty-list check below.
        if (dataJO?.enable == false) {
            return null
        }

        // Apps that are already installed are not offered again
        val list = dataJO?.appContent?.toMutableList()
        list?.removeAll {
            PackageUtils.isAppInstalled(context, it.packageName)
        }
        if (list.isNullOrEmpty()) {
            return null
        }

        val indexKey = when (type) {
            AppExchangeApply -> "sp_app_exchange_apply_index"
            AppExchangeStay -> "sp_app_exchange_stay_index"
        }

        val initialIndex = PrefStore.getInt(indexKey, 0)
        // The non-null assertion holds because a non-empty list can only come from non-null data.
        // With limitLifeTime 5, the sixth attempt sees index 5 and stops.
        if (initialIndex >= dataJO!!.limitLifeTime) {
            return null
        }

        val lastShowTimeKey = when (type) {
            AppExchangeApply -> "sp_app_exchange_apply_last_time"
            AppExchangeStay -> "sp_app_exchange_stay_last_time"
        }
        val lastShowTime = PrefStore.getLong(lastShowTimeKey)

        val nowTime = Date()
        val lastShowTimeDate = Date(lastShowTime)
        val sdf = SimpleDateFormat("yyyyMMdd")
        var dailyCount = 0
        // Days are compared as calendar dates in the default time zone, and on a new day
        // dailyCount stays 0, so the stored count restarts at 1. With limitDaily 2 and two shows
        // today, the third call returns null.
        if (sdf.format(nowTime) == sdf.format(lastShowTimeDate)) {
            val dailyCountKey = when (type) {
                AppExchangeApply -> "sp_app_exchange_apply_daily_count"
                AppExchangeStay -> "sp_app_exchange_stay_daily_count"
            }
            dailyCount = PrefStore.getInt(dailyCountKey, 0)
            if (dailyCount >= dataJO.limitDaily) {
                return null
            }
        }
        // Rotate through the candidates by the lifetime show count
        val bean = list[initialIndex % list.size]

        dailyCount++
        val dailyCountKey = when (type) {
            AppExchangeApply -> "sp_app_exchange_apply_daily_count"
            AppExchangeStay -> "sp_app_exchange_stay_daily_count"
        }
        PrefStore.putInt(dailyCountKey, dailyCount)
        val showTime = System.currentTimeMillis()
        val showTimeKey = when (type) {
            AppExchangeApply -> "sp_app_exchange_apply_last_time"
            AppExchangeStay -> "sp_app_exchange_stay_last_time"
        }
        PrefStore.putLong(showTimeKey, showTime)

        val newIndex = initialIndex + 1
        PrefStore.putInt(indexKey, newIndex)

        dialogShown = true
        return AppExchangeDialog.newInstance(bean, type, enterType)
    }
}
