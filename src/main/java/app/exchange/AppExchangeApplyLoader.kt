/*
 * Reads the app exchange dialog content from remote config and turns it into AppExchangeData. The
 * config key depends on the type given to the loader. Both an empty config value and any failure
 * while reading or parsing give null, so callers must handle a missing result.
 */
package app.exchange

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bralerix.ui.dialog.appexchange.AppExchangeApply
import com.bralerix.ui.dialog.appexchange.AppExchangeData
import com.bralerix.ui.dialog.appexchange.AppExchangeStay
import com.bralerix.ui.dialog.appexchange.AppExchangeType
import remoteconfig.RemoteConfigHelper

/**
 * 应用交换弹窗内容Loader
 */
class AppExchangeApplyLoader(private val type: AppExchangeType) {

    fun load(): AppExchangeData? {
        // The when must cover every case, so each new AppExchangeType needs its own key here.
        val key = when(type) {
            AppExchangeApply -> "appexchange_apply"
            AppExchangeStay -> "appexchange_stay"
        }
        return try {
            val data = RemoteConfigHelper.getString(key)
            if (data.isEmpty()) {
                return null
            }
            Gson().fromJson(data, AppExchangeDataToken().type)
        } catch (e: Exception) {
            null
        }
    }

    private class AppExchangeDataToken : TypeToken<AppExchangeData>()
}
