/*
 * Runs start-up work that touches storage and the network: it reads the last recorded version
 * code, starts an install referrer connection on first launch, stores the current version and
 * initialises AppsFlyer while no conversion has been received. The stored version is looked up in
 * the in-memory PreferenceCache under its lock first, then in NEW_SHARED_PREFERENCES, then in
 * default preferences. The cache is updated together with the file so later cached reads agree.
 * Order matters: the first-launch check must read the old value before it is overwritten.
 */
package app.init

import android.app.Application
import android.preference.PreferenceManager
import app.analytics.AppsFlyerReporter
import app.analytics.ConversionListener
import app.analytics.StartRequestListener
import app.install.PlayReferrerHandler
import app.install.ReferrerStateListener
import app.log.AppState
import app.prefs.PreferenceCache
import com.android.installreferrer.api.InstallReferrerClient
import com.appsflyer.AppsFlyerLib

/**
 * 放耗时IO
 */
class AppInitIoTask(private val application: Application) {

    fun execute() {
        // Cleared on every run of this task.
        AppState.hasShownFcm = false
        val context = application

        // 先查内存缓存，再查 NEW_SHARED_PREFERENCES，最后回退到默认 SharedPreferences
        val cachedLastVersion = synchronized(PreferenceCache.lock) {
            if (PreferenceCache.values.containsKey("last_version")) PreferenceCache.values["last_version"] else null
        }
        // Only an Int in the cache counts as a hit; a missing key or a value of another type falls
        // through to the preference files. Example: the cache holds 304, so last_version is 304
        // and no file is read.
        val last_version = if (cachedLastVersion is Int) {
            cachedLastVersion
        } else {
            val sharedPreferences = context.getSharedPreferences("NEW_SHARED_PREFERENCES", 0)
            if (sharedPreferences != null && sharedPreferences.contains("last_version")) {
                sharedPreferences.getInt("last_version", 0)
            } else {
                // Default preferences yield 0 when the key is absent, so a fresh install ends up
                // with 0.
                PreferenceManager.getDefaultSharedPreferences(context)?.getInt("last_version", 0) ?: 0
            }
        }
        // 0 means no version was stored anywhere and is treated as first launch; only then is a
        // referrer client connected, with the handler holding the client for its listener.
        if (last_version == 0) {
            val playReferrerUtil = PlayReferrerHandler(context)
            // Errors from building or connecting the client are swallowed, so start-up continues
            // without referrer data.
            try {
                val referrerClient: InstallReferrerClient =
                    InstallReferrerClient.newBuilder(context).build()
                playReferrerUtil.referrerClient = referrerClient
                referrerClient.startConnection(ReferrerStateListener(playReferrerUtil))
            } catch (e: Exception) {
            }
        }

        val version = 304

        if (version != last_version) {
            // The cache is checked again under the lock, and a cached value already equal to
            // version skips the write.
            val last = synchronized(PreferenceCache.lock) {
                if (PreferenceCache.values.containsKey("last_version")) PreferenceCache.values["last_version"] else null
            }
            if (last != version) {
                val sharedPreferences = context.getSharedPreferences("NEW_SHARED_PREFERENCES", 0)
                if (sharedPreferences != null) {
                    // The cache is written before apply(), whose disk write is asynchronous, so
                    // readers going through PreferenceCache see the new value at once.
                    synchronized(PreferenceCache.lock) {
                        PreferenceCache.values.put("last_version", version)
                    }
                    sharedPreferences.edit()
                        .putInt("last_version", version).apply()
                }
            }
        }

        // Appsflyer
        if (!AppsFlyerReporter.conversionReceived) {
            // Init, OneLink setup and deep link subscription come before start(); the listeners
            // receive the application context.
            val appsFlyer = AppsFlyerLib.getInstance()
            appsFlyer.init(
                "YOUR_APPSFLYER_DEV_KEY",
                ConversionListener(context),
                context
            )
            appsFlyer.setAppInviteOneLink("YOUR_ONELINK_ID")
            appsFlyer.subscribeForDeepLink(AppsFlyerReporter.DeepLinkHandler(context))
            appsFlyer.start(
                context.applicationContext,
                "YOUR_APPSFLYER_DEV_KEY",
                StartRequestListener()
            )
        }
    }
}
