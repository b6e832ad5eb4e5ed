/*
 * Parses the remote config entry "feed_ad_count" as a JSON map of key to count and serves lookups
 * from it. getAdCount fetches lazily on first use. fetchAdCountConfig runs on the IO dispatcher
 * and stores an empty map on blank input or any exception, so later lookups don't fetch again.
 */
package app.main

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remoteconfig.RemoteConfigHelper

object AdCountHelper {
    private var adCountMap: Map<String, Int>? = null

    suspend fun fetchAdCountConfig() {
        adCountMap = withContext(Dispatchers.IO) {
            try {
                val json = RemoteConfigHelper.getString2("feed_ad_count")
                if (json.isEmpty()) {
                    hashMapOf<String, Int>()
                } else {
                    val gson = GsonBuilder().serializeNulls().create()
                    gson.fromJson(json, object : TypeToken<Map<String, Int>>() {}.type)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                hashMapOf<String, Int>()
            }
        }
    }

    suspend fun getAdCount(key: String): Int {
        if (adCountMap == null) {
            fetchAdCountConfig()
        }
        // Missing keys and values of zero or below fall back to 5, e.g. {"a":0} gives 5 for "a".
        val size = adCountMap?.get(key) ?: 5
        return if(size > 0) size else 5
    }
}
