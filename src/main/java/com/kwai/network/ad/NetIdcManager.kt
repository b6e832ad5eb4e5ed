/*
 * Tracks which host each host type is using, lets callers switch back to a type's main host once
 * it passes a reachability check, and saves the in-use map to shared preferences. getHost prefers
 * the in-use host and otherwise takes the host from the given URL. isReady needs the initialized
 * flag, a set context and both host maps non-empty. applicationContext must be set before the
 * background save in setCurrentUsingHost runs.
 */
package com.kwai.network.ad

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.kuaishou.commercial.utility.ioc.ServiceManager
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import org.json.JSONObject

object NetIdcManager {

    private const val TAG = "NetIdcManager"

    private const val SP_FILE_NAME = "net_idc_file_name"

    private const val KEY_CURRENT_USING = "net_idc_key_current_using"

    lateinit var applicationContext: Context

    val hostConfigs: Map<String, HostConfig> by lazy {
        mutableMapOf<String, HostConfig>()
    }

    @Volatile
    var initialized: Boolean = false

    var hostSwitchEnabled: Boolean = false

    val pingFlags: MutableMap<String, AtomicBoolean> by lazy {
        mutableMapOf<String, AtomicBoolean>()
    }

    val currentUsingHostMap: ConcurrentHashMap<String, String> by lazy {
        ConcurrentHashMap<String, String>()
    }

    /**
     * Cached after the first read, so later changes to the switch are not seen.
     */
    private var netIdcSwitch: Boolean? = null

    val mainHostMap: Map<String, List<String>> by lazy {
        mutableMapOf<String, List<String>>()
    }

    val seedProvider = lazy {
        val currentTime = System.currentTimeMillis()
        Random(currentTime)
    }

    init {
        pingFlags["api"] = AtomicBoolean(false)
    }

    fun isReady(): Boolean {
        return initialized && ::applicationContext.isInitialized && mainHostMap.isNotEmpty() && currentUsingHostMap.isNotEmpty()
    }

    fun isNetIdcEnabled(): Boolean {
        if (netIdcSwitch == null) {
            val featureSwitchService = ServiceManager.get(SwitchService::class.java)
            // A missing service and a missing value both resolve to true.
            netIdcSwitch = featureSwitchService?.getBoolean(SwitchKey.SWITCH_ENABLE_FEATURE_NET_IDC, true)
                ?: true
        }
        // Never null here, because the block above assigns it when it is unset.
        return netIdcSwitch!!
    }

    fun getHost(hostType: String, originalUrl: String): String? {
        return try {
            val host = currentUsingHostMap[hostType]
            if (!host.isNullOrEmpty()) {
                // use the host currently in use for this type
                return host
            }
            // An empty or missing in-use host falls back to the URL's host, which is null for a
            // URL without one; a parse exception also gives null.
            Uri.parse(originalUrl).host
        } catch (t: Exception) {
            t.printStackTrace()
            null
        }
    }

    fun getMainHost(hostType: String): String {
        val mainHostList = mainHostMap.get(hostType)
        if ((mainHostList != null) && (!mainHostList.isEmpty())) {
            // The first list entry is the main host; a missing or empty list gives an empty
            // string.
            return mainHostList.get(0)
        } else {
            return ""
        }
    }

    fun tryBackToMainHost(hostType: String): Boolean {
        val mainHost = getMainHost(hostType)
        val usingHost = currentUsingHostMap.get(hostType) ?: ""
        val usingWithMain = TextUtils.equals(usingHost, mainHost)
        var pingSuccess = false
        // Pings only when a main host exists and differs from the host in use; isReachable blocks
        // the calling thread for up to 3000 ms.
        if ((mainHost.length > 0) && (!usingWithMain)) {
            pingSuccess = try {
                InetAddress.getByName(mainHost).isReachable(3000)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (pingSuccess) {
                setCurrentUsingHost(hostType, mainHost)
            }
        }
        Logger.log(
            TAG, "tryBack2MainHost hostType = " + hostType + " usingHost = " + usingHost + " mainHost = " + mainHost +
                    " pingSuccess = " + pingSuccess
        )
        // True when already on the main host or after a successful switch; for example, using host
        // b with main host a and a failed ping gives false.
        return (usingWithMain || pingSuccess)
    }

    @Synchronized
    fun setCurrentUsingHost(hostType: String, host: String) {
        currentUsingHostMap[hostType] = host
        // aMap is the live map, not a snapshot, so the background task saves whatever the map
        // holds when it runs.
        val aMap = currentUsingHostMap
        StoryFileUtils.runInBackground(Runnable {
            if (aMap.isNotEmpty()) {
                val json = JSONObject(aMap).toString()
                val sp = applicationContext.getSharedPreferences(
                    SP_FILE_NAME, Context.MODE_PRIVATE
                )
                val editor = sp.edit()
                editor.putString(KEY_CURRENT_USING, json)
                editor.apply()
            }
        })
    }
}
