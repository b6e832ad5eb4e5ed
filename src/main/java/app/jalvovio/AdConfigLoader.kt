/*
 * Reads the remote-config string under "ad_config" and parses it with AdManager's Gson through
 * AdConfigParser.
 */
package app.jalvovio

import ads2.AdConfigParser
import ads2.AdManager
import remoteconfig.RemoteConfigHelper

object AdConfigLoader {
    fun getAdConfig() =
        AdConfigParser.parseAdConfig(AdManager.gson, RemoteConfigHelper.getString("ad_config"))
}
