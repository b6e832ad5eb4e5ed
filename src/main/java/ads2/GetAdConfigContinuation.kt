/*
 * Chooses between the remote and the local ad config; an empty remote string selects the local one
 * with defaults applied.
 */
package ads2

import android.util.Log
import com.kk.valtara.config.AdConfig
import remoteconfig.RemoteConfigHelper

fun getAdConfig(): AdConfig? {
    val json = RemoteConfigHelper.getString2("ad_config")
    if (json.isEmpty()) {
        val localConfig = AdManager.loadLocalConfig()
        val ret = AdManager.withDefaultConfig(localConfig)
        if (AdManager.debug) Log.i("ValtaRa:", " AdManager:  getAdConfig: use local config version: ${ret.version}")
        return ret
    }

    val remoteConfig =
        AdConfigParser.parseAdConfig(AdManager.gson, json)
    val localConfig = AdManager.loadLocalConfig()
    // A config that fails to parse or has no version counts as version 0. With remote 5 and local
    // 3, the parsed remote is returned as is, without withDefaultConfig; equal versions fall back
    // to the local config.
    val remoteVersion = remoteConfig?.version ?: 0
    val localVersion = localConfig?.version ?: 0
    // The remote config wins only when its version is newer than the local one.
    val ret = if (remoteVersion > localVersion) {
        remoteConfig ?: AdManager.withDefaultConfig(localConfig)
    } else {
        AdManager.withDefaultConfig(localConfig)
    }
    if (AdManager.debug) Log.i("ValtaRa:", " AdManager:  getAdConfig: remoteVersion = $remoteVersion , localVersion = $localVersion")
    return ret
}
