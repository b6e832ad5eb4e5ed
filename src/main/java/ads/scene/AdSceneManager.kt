/*
 * Keeps a process-wide list of ad caches keyed by placement id and shows ads from them, either in
 * an activity or inside a view group. Both show paths first look the placement up with findScene,
 * which logs a warning when no cache matches. They then attach the caller's listener to the cache
 * before asking it to show. showWithFallback tries the view group first and, only when that yields
 * no banner and an activity is supplied, falls back to show on that activity.
 */
package ads.scene

import ad.display.AdStartListener
import ad.display.AdViewHolder
import ad.display.FinishingActivityMessage
import ad.display.PreloadMessage
import valvabex.AdListener2
import valvabex.SceneAdListener
import android.app.Activity
import android.view.ViewGroup
import app.ads.base.BaseBannerAd
import app.ads.config2.ActivityUtil
import app.ads.config2.ValtaRaLog

/**
 * 广告的单例，根据oid来找到对应的广告，提供显示广告的方法
 */
object AdSceneManager {
    /**
     * Lookups scan this list in order, so if two caches share an oid, the first one added wins.
     */
    val scenes = ArrayList<AdCache>()

    /**
     * Shows the ad configured for [oid] in [activity].
     */
    fun show(activity: Activity, oid: String, listener: AdListener2?): Boolean {
        // A missing cache returns false without logging beyond findScene's warning, and no
        // listener is attached.
        val finded = findScene(oid) ?: return false
        if (listener != null) {
            finded.addListener(SceneAdListener(finded, listener))
        }
        // The result is whatever the cache reports from canShow; this method itself does no other
        // check.
        return finded.canShow(activity)
    }

    fun findScene(oid: String): AdCache? {
        val finded = scenes.find { it.oid == oid }
        if (finded == null) {
            val message = NoConfigMessage(oid)
            // A function object is passed instead of a string, so the text is only built if the
            // logger invokes it.
            ValtaRaLog.w(message)
        }
        return finded
    }

    /**
     * Shows the ad configured for [oid] in [viewGroup]. When nothing is shown and an activity is
     * given, the ad is shown with [show] on that activity instead.
     */
    fun showWithFallback(
        viewGroup: ViewGroup,
        oid: String,
        listener: AdListener2?,
        context: Activity?,
        fallback: Boolean,
    ): BaseBannerAd? {
        // With no cache for the oid, null is returned at once and the activity fallback is never
        // tried.
        val finded = findScene(oid) ?: return null
        if (listener != null) {
            finded.addListener(SceneAdListener(finded, listener))
        }
        // A null result here is what triggers the fallback below.
        val result = finded.show(viewGroup)

        if (result == null && context != null) {
            val holder = AdViewHolder(oid, context, viewGroup, listener)
            // The activity comes back through the holder's reference rather than from context
            // directly; if that yields null, nothing further happens.
            val activity = holder.activityRef.get()
            if (activity != null) {
                // A finishing activity is only logged; showing on it is skipped.
                if (ActivityUtil.isFinishing(activity)) {
                    val message = FinishingActivityMessage(holder)
                    ValtaRaLog.e(message)
                } else {
                    val message = PreloadMessage(holder, fallback)
                    ValtaRaLog.d(message)
                    // The fallback goes through show, so the cache gets a second listener, this
                    // one wrapping an AdStartListener.
                    show(activity, holder.oid, AdStartListener(holder, fallback))
                }
            }
        }
        // Even when the fallback runs, the caller still gets null, because result is never
        // reassigned.
        return result
    }

    class NoConfigMessage(
        private val oid: String,
    ) : () -> String {
        override fun invoke(): String {
            return StringBuilder("no config for ")
                .append(oid)
                .toString()
        }
    }
}
