/*
 * Serves one ad scene from an ordered list of oids, trying each in turn. canShow and show first
 * register one shared listener on every oid, then walk the chain and stop at the first oid that
 * accepts. When that listener hears of a load error, loading moves on to the next oid, using the
 * activity stored by a successful canShow. Only the last oid's failure is passed on. Cached ads
 * and placement checks are gathered from all oids of the chain.
 */
package ads.scene

import android.app.Activity
import android.view.ViewGroup
import valvabex.AdListener2
import app.ads.base.BaseBannerAd
import app.ads.base.CachedAd
import app.ads.config.AdConfigManager
import com.kk.valtara.config.AdUnit

class ChainedAd(oid: String, val oidChain: List<String>, val reloadable: Boolean) : AbstractAdCache(oid) {
   /**
    * Guards addListeners so the listener is added to each oid at most once per instance.
    */
   var started = false;

   val listener = object : AdListener2 {
      override fun onAdLoadError(oid: String, errorMsg: String) {
         val activity = getActivity()
         // With chain [a, b, c], an error on b gives pos 1 and loads c; an error on c gives pos 2,
         // which is not below 2, so the error is reported.
         val pos = oidChain.indexOf(oid)
         // fall back to the next oid of the chain while there is one
         if (activity != null && pos < oidChain.size - 1) {
            val nextOid = oidChain[pos + 1]
            AdConfigManager.showAdWithListener(activity, nextOid, null)
         } else {
            notifyLoadError(errorMsg)
         }
      }

      override fun onRewardEarned(oid: String) {
         notifyAdRewarded()
      }

      override fun onAdClosed(oid: String) {
         notifyAdClosed()
      }

      override fun onAdLoadStarted(oid: String) {
         notifyAdLoadStarted()
      }

      override fun onAdLoaded(oid: String) {
         notifyAdLoaded()
      }

      override fun onAdEvent(ad: BaseBannerAd?) {
      }

      override fun onAdShowed(oid: String) {
         notifyAdShowed()
      }

      override fun onAdFailedToShow(oid: String, errorMsg: String) {
         notifyAdFailedToShow(errorMsg)
      }
   }

   fun addListeners() {
      if (started) return
      started = true
      for (oid in oidChain) {
         AdConfigManager.addListener(oid, listener)
      }
   }

   override fun canShow(activity: Activity): Boolean {
      addListeners()
      // any stops at the first oid whose load request returns true; the activity is stored only
      // then, for later fallback in onAdLoadError.
      val ok = oidChain.any {
         AdConfigManager.showAdWithListener(activity, it, null)
      }
      if (ok) {
         setActivity(activity)
      }
      return ok
   }

   override fun isLoading(placement: String?): Boolean {
      // When no oid can show, one loading oid is enough to count as loading; otherwise every oid
      // must be loading.
      if (!canShowPlacement()) {
         return oidChain.any {
            AdConfigManager.isAdLoading(it, placement)
         }
      }
      return oidChain.all {
         AdConfigManager.isAdLoading(it, placement)
      }
   }

   override fun getCachedAd(): CachedAd? {
      // Returns the first cached ad in chain order, so earlier oids win.
      for (oid in oidChain) {
         val scene = AdSceneManager.findScene(oid)
         val ad = scene?.getCachedAd()
         if (ad != null) {
            return ad
         }
      }
      return null
   }

   override fun getCachedAds(): List<CachedAd> {
      return oidChain.flatMap {
         AdSceneManager.findScene(it)?.getCachedAds() ?: emptyList()
      }
   }

   override fun canShowPlacement(placementOid: String?): Boolean {
      return oidChain.any {
         AdConfigManager.canShowAd(it, placementOid)
      }
   }

   override fun show(activity: Activity): AdUnit? {
      addListeners()
      for (oid in oidChain) {
         val unit = AdConfigManager.showAd(activity, oid)
         if (unit != null) {
            return unit
         }
      }
      return null
   }

   override fun show(viewGroup: ViewGroup): BaseBannerAd? {
      addListeners()
      for (oid in oidChain) {
         val ad = AdConfigManager.showEmbedded(viewGroup, oid, null, null, true)
         if (ad != null) {
            return ad
         }
      }
      return null
   }

   override fun isFullscreen(): Boolean {
      return reloadable
   }
}
