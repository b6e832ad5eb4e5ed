/*
 * Marks AdMob as initialized in both AdManager and AdConfigManager, then notifies AdManager. The
 * flags are set before the notification, so any code it runs already sees them as true.
 */
package ads2

import android.util.Log
import app.ads.config.AdConfigManager
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object AdMobInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        val statusMap = status.adapterStatusMap
        val adapterStatus = statusMap["com.google.android.gms.ads.MobileAds"]
        val adInitState = adapterStatus?.initializationState
        // Both flags are set whatever the adapter state is; isReady, read from the MobileAds entry
        // of the status map, is used only in the debug log.
        val isReady = AdapterStatus.State.READY == adInitState
        AdManager.admobReady.set(true)
        AdConfigManager.adMobInitialized.set(true)
        // 通知 SDK 初始化完成
        AdManager.notifySdkInitialized()
        if (AdManager.debug) {
            Log.i(
                "ValtaRa:", " AdManager:  initAdMob: Initialized statusMap = " + statusMap + " " +
                        ", complete with status: " + adInitState + " , isReady: " + isReady
            )
        }
    }
}
