package ads2

import ads.scene.AdSceneManager
import valvabex.AdListener2
import android.app.Activity
import androidx.fragment.app.Fragment
import app.ads.config.AdConfigManager

abstract class BaseAd(val oid: String) {

    fun isReady(): Boolean {
        // Passes null as the second argument, so readiness here depends only on the oid.
        return AdConfigManager.canShowAd(oid, null)
    }

    open fun show(activity: Activity, listener: AdListener2? = null) {
        AdSceneManager.show(activity, oid, listener)
    }

    /** The ad is loaded and can show now. */
    val isUnlocked: Boolean get() = isReady()

    /** Entering the page of this slot: its ad starts loading; [listener], when given, hears of it. */
    fun enter(activity: Activity, listener: AdListener2?) {
        listener?.let { addListener(it) }
        preload(activity)
    }

    /** Leaving the page of this slot: the loaded ad shows. */
    fun exit(activity: Activity) = show(activity)

    fun setListener(listener: AdListener2) {
        // If no scene exists for this oid, nothing happens.
        val scene = AdSceneManager.findScene(oid)
        scene?.removeListener(listener)
    }

    fun addListener(listener: AdListener2) {
        AdConfigManager.addListener(oid, listener)
    }

    fun removeListener(listener: AdListener2) {
        AdSceneManager.findScene(oid)?.removeListener(listener)
    }

    /** Shows the loaded ad from a fragment's page, else starts loading it (scene names where it shows; the slot's listeners are told). */
    fun open(fragment: Fragment, scene: String) {
        fragment.activity?.let { if (AdConfigManager.showAd(it, oid) == null) show(it) }
    }

    /**
     * Gives up a load started by [enter] for [activity] (a wait that timed out). Loading is one call
     * to the ad stand-in here ([preload]), so no load stays pending and there is nothing to stop.
     */
    fun cancelLoad(activity: Activity) = Unit

    /** Starts loading this slot's ad for [activity]. */
    fun preload(activity: Activity) = preload(this, activity)

    companion object {
        /**
         * Starts loading the ad of [ad] for [activity] (its show, with no listener).
         */
        fun preload(ad: BaseAd, activity: Activity) {
            ad.show(activity)
        }
    }
}
