/*
 * Builds partner placement entries and reward-video settings from three sources: remote-config
 * JSON, a key map bundled as a string resource, and a placement HTTP API. Each public suspend
 * function parses its remote-config string with Gson and falls back to a default instance when the
 * string is empty or parsing throws. It then looks up a key in the bundled map, and an empty key
 * yields null or a disabled config. Links are built by resolving a base URL through ServerHosts
 * and appending that key plus a persistent random aid, which getPartnerAid creates on first use
 * and keeps in PrefStore.
 */
package app.jalvovio

import android.net.Uri
import android.util.Log
import remoteconfig.RemoteConfigHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.partner.GalveDexConfig
import com.bralerix.request.ServerHosts
import com.bralerix.data.model.partner.GalveDexEntry
import com.bralerix.data.model.partner.GalveDexRewardConfig
import com.bralerix.data.model.partner.GalveDexRewardTimeoutConfig
import app.ad.PrefStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import app.wallpaper.repository.PlacementApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import appcontext.AppContextHolder
import signing.applyDevFlag
import java.util.UUID

internal object PartnerRemoteDataSource {

    private const val KEY_PARTNER_AID = "key_partner_aid"

    private val gson = Gson()
    /**
     * Built lazily, so no Retrofit or OkHttp setup happens until a location 1 or 2 entry is first
     * requested.
     */
    private val api: PlacementApi by lazy {
        Retrofit.Builder()
            .baseUrl("https://aios.soinluck.com")
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder().addInterceptor(ServerHosts).applyDevFlag().build())
            .build()
            .create(PlacementApi::class.java)
    }

    suspend fun getConfig(): GalveDexConfig {
        return withContext(Dispatchers.IO) {
            try {
                // Runs on the IO dispatcher; an empty value and a parse failure both give a
                // default GalveDexConfig.
                val config = RemoteConfigHelper.getString("galvedex_customize_config")
                if (config.isEmpty()) {
                    GalveDexConfig()
                } else {
                    gson.fromJson(config, GalveDexConfig::class.java)
                }
            } catch (e: Exception) {
                GalveDexConfig()
            }
        }
    }

    suspend fun getGalveDexEntry(locationId: Int, config: GalveDexConfig?): GalveDexEntry? {
        try {
            // An unmapped location gets key "" from getSkByKey, so it normally returns null here
            // after logging a warning.
            val sk = getSkByKey(locationId)
            if (sk.isEmpty()) {
                return null
            }
            return when (locationId) {
                1, 2 -> {
                    // Network or parsing failures from this call land in the catch below and also
                    // produce null.
                    api.fetchPlacementIcon(sk, getPartnerAid())?.data
                }

                3 -> {
                    // Location 3 needs the caller's config for interval and pictures; without it
                    // no entry is built even though a key exists.
                    if (config == null) {
                        return null
                    }
                    val url = Uri.parse(ServerHosts.resolve("https://aios.soinluck.com/scene")).buildUpon()
                        .appendQueryParameter("sk", sk)
                        .appendQueryParameter("lzdid", getPartnerAid())
                    // With key k and aid a, the link is the resolved scene URL plus
                    // "?sk=k&lzdid=a"; the second field is left null.
                    GalveDexEntry(url.toString(), null, config.interval, config.picList)
                }

                else -> null
            }
        } catch (e: Exception) {
            return null
        }
    }

    private suspend fun getSkByKey(locationId: Int): String {
        val skKey = when (locationId) {
            1, 2 -> {
                "main_list_icon"
            }

            3 -> {
                "customize_banner"
            }

            else -> ""
        }
        // Trimmed so a value of only whitespace is treated the same as a missing key.
        val sk = getSk(skKey).trim()
        if (sk.isEmpty()) {
            Log.w("GalveDex", "getGalveDexEntry: skKey = $skKey, sk is empty!")
        }
        return sk
    }

    // Looks the key up in the key map bundled as a string resource; empty when missing.
    private suspend fun getSk(key: String): String = withContext(Dispatchers.IO) {
        // Without an application context the resource cannot be read, so every key resolves to
        // empty.
        val context = AppContextHolder.getInstance().getContext() ?: return@withContext ""
        try {
            val json = context.getString(R.string.theme_categroy_keys)
            // A missing key, a null parse result or malformed JSON all end as an empty string.
            gson.fromJson<HashMap<String, String>>(
                json,
                object : TypeToken<HashMap<String, String>?>() {}.type
            )?.get(key).orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    // Returns the stored partner aid, creating and saving a new one when none is stored.
    private fun getPartnerAid(): String {
        // ifEmpty also replaces a stored empty string. The new id is a UUID with hyphens removed
        // (32 hex characters) and is saved before being returned, so later calls reuse it.
        return PrefStore.getString(KEY_PARTNER_AID, "").orEmpty().ifEmpty {
            val id = UUID.randomUUID().toString().replace("-", "")
            PrefStore.putString(KEY_PARTNER_AID, id)
            id
        }
    }

    suspend fun getRewardConfig(): GalveDexRewardConfig {
        return withContext(Dispatchers.IO) {
            val config = try {
                val reward = RemoteConfigHelper.getString("galvedex_reward_config")
                if (reward.isEmpty()) {
                    GalveDexRewardConfig()
                } else {
                    gson.fromJson(reward, GalveDexRewardConfig::class.java)
                }
            } catch (e: Exception) {
                GalveDexRewardConfig()
            }
            val times = config.showTime
            // A reward config needs at least one show time and a positive duration; otherwise it
            // is disabled even if remote config set enable to true.
            if (times.isEmpty() || config.duration <= 0) {
                config.enable = false
            }
            if (!config.enable) {
                return@withContext config
            }

            // Reached only when still enabled; a missing key disables the config instead of
            // leaving link unset while enabled.
            val sk = getSk("reward_video")
            if (sk.isNotEmpty()) {
                config.link = Uri.parse(ServerHosts.resolve("https://news.zephyrona.com/scene")).buildUpon()
                    .appendQueryParameter("sk", sk)
                    .appendQueryParameter("lzdid", getPartnerAid())
                    .toString()
            } else {
                config.enable = false
            }

            config
        }
    }

    suspend fun getTimeoutConfig(): GalveDexRewardTimeoutConfig {
        return withContext(Dispatchers.IO) {
            val config = try {
                val reward = RemoteConfigHelper.getString("galvedex_reward_timeout_config")
                if (reward.isEmpty()) {
                    GalveDexRewardTimeoutConfig()
                } else {
                    gson.fromJson(reward, GalveDexRewardTimeoutConfig::class.java)
                }
            } catch (e: Exception) {
                GalveDexRewardTimeoutConfig()
            }
            // The timeout variant requires both duration and timeout to be positive before it can
            // stay enabled.
            if (config.duration <= 0 || config.timeout <= 0) {
                config.enable = false
            }
            if (!config.enable) {
                return@withContext config
            }

            // Uses its own key and base URL, but the same persistent aid as the other links.
            val sk = getSk("reward_video_timeout")
            if (sk.isNotEmpty()) {
                config.link = Uri.parse(ServerHosts.resolve("https://explore.dreamscapea.com/scene")).buildUpon()
                    .appendQueryParameter("sk", sk)
                    .appendQueryParameter("lzdid", getPartnerAid())
                    .toString()
            } else {
                config.enable = false
            }

            config
        }
    }
}
