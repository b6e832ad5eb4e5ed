/*
 * Static entry points that look up the ad scene for an oid through AdSceneManager and forward to
 * it. When no scene matches, show and banner calls return null, the query methods return false and
 * addListener does nothing. It also stores a config version number and logs it on change when
 * debug logging is on. Showing with a listener and embedded showing go straight to
 * AdSceneManager.show and showWithFallback.
 */
package app.ads.config

import ads.scene.AdSceneManager
import valvabex.AdListener2
import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import app.ads.base.BaseBannerAd
import app.ads.config2.ValtaRaLog
import com.kk.valtara.config.AdUnit
import java.util.concurrent.atomic.AtomicBoolean

object AdConfigManager {
    val adMobInitialized = AtomicBoolean(false)
    val topOnInitialized = AtomicBoolean(false)
    /**
     * Read through getVersion and by AdConfigVersionMessage; setVersion turns null into 0.
     */
    private var version = 0

    /**
     * Reads version when invoked, so the message shows the value at logging time.
     */
    object AdConfigVersionMessage: kotlin.jvm.functions.Function0<String> {
        override fun invoke() =  "adConfig version ${AdConfigManager.version}"
    }

    /**
     * JvmStatic lets Java call this as a static method on AdConfigManager.
     */
    @JvmStatic
    fun showAd(activity: Activity, oid: String): AdUnit? {
        val scene = AdSceneManager.findScene(oid)
        return scene?.show(activity)
    }

    fun addListener(oid: String, listener: AdListener2) {
        val scene = AdSceneManager.findScene(oid)
        scene?.addListener(listener)
    }

    fun canShowAd(oid: String, placement: String?): Boolean {
        val scene = AdSceneManager.findScene(oid)
        return scene?.canShowPlacement(placement) ?: false
    }

    fun isAdLoading(oid: String, placement: String?): Boolean {
        val scene = AdSceneManager.findScene(oid)
        return scene?.isLoading(placement) ?: false
    }

    fun getVersion(): Int = version

    fun setVersion(version: Int?) {
        this.version = version ?: 0
        val message = AdConfigVersionMessage
        if (ValtaRaLog.debugEnabled) {
            Log.i(ValtaRaLog.TAG, message())
        }
    }

    /**
     * Takes a loaded banner of [oid] out of its scene's cache; null when there is none.
     */
    fun getLoadedBannerAd(oid: String): BaseBannerAd? {
        // The as? cast also gives null when the cached ad exists but is not a BaseBannerAd.
        return AdSceneManager.findScene(oid)?.getCachedAd() as? BaseBannerAd
    }

    fun showAdWithListener(activity: Activity, oid: String, listener: AdListener2?) = AdSceneManager.show(activity, oid, listener)

    /**
     * lazyInitEnabled and activity are passed through unchanged to showWithFallback.
     */
    fun showEmbedded(
        viewGroup: ViewGroup,
        oid: String,
        listener: AdListener2?,
        activity: Activity?,
        lazyInitEnabled: Boolean
    ): BaseBannerAd? =
        AdSceneManager.showWithFallback(viewGroup, oid, listener, activity, lazyInitEnabled)

}
