/*
 * Reads the cross-promotion config as JSON from remote config on the IO dispatcher and normalizes
 * it. It returns null when the string is empty or anything throws; otherwise the returned detail's
 * enable flag reflects every check below.
 */
package app.sticker.preview

import android.util.Log
import appcontext.AppContextHolder
import com.google.gson.GsonBuilder
import com.bralerix.data.model.AppExStickerDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ad.PrefStore
import remoteconfig.RemoteConfigHelper
import app.util2.GlobalFlags
import app.ad.PackageUtils

internal suspend fun getAppExConfig(viewModel: StickerPreviewViewModel): AppExStickerDetail? =
    withContext(Dispatchers.IO) {
        var config: AppExStickerDetail? = null
        try {
            val configJson = RemoteConfigHelper.getString(viewModel.stickerDetailKey)
            if (configJson.isNotEmpty()) {
                config = GsonBuilder().serializeNulls().create()
                    .fromJson(configJson, AppExStickerDetail::class.java)
                if (config != null) {
                    // A missing or non-positive limit defaults to three showings.
                    if (config.limitCount <= 0) {
                        config.limitCount = 3
                    }
                    if (config.gpUrl.isNullOrEmpty()) {
                        config.enable = false
                    }
                    // 如果目标应用安装了就失效
                    if (config.enable &&
                        !config.packageName.isNullOrEmpty() &&
                        PackageUtils.isPackageInstalled(AppContextHolder.getInstance().context, config.packageName)
                    ) {
                        // The package lookup runs only while still enabled, and an empty package
                        // name skips it.
                        config.enable = false
                    }
                    if (config.enable) {
                        val limitCount = PrefStore.getInt("pref_appexchange_stickerdetail", 0)
                        // This is the counter loadAppExChange increments after each showing; with
                        // a limit of 3 and a stored count of 3 the offer is disabled.
                        if (limitCount >= config.limitCount) {
                            config.enable = false
                        }
                        if (GlobalFlags.enabled) {
                            Log.d(viewModel.tag, "getAppExConfig() limitCount=$limitCount, configLimitCount=${config.limitCount}")
                        }
                    }
                }
            }
            return@withContext config
        } catch (e: Exception) {
        }
        // Reached only when parsing or a check threw; the exception is discarded.
        null
    }
