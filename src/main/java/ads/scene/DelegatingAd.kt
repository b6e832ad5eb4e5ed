/*
 * Exposes another AdCache under its own oid: loading, cached ads, loading state and placement
 * checks go to the delegate, while showing is done here. The init block registers this object as a
 * listener of the delegate, so the delegate's load start, load and load error events are
 * re-announced under this oid. Showing builds a shower with this object as its unit listener. Once
 * an ad shows or closes, refill asks the delegate to load again with the last activity passed to
 * the fullscreen show.
 */
package ads.scene

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import valvabex.AdListener2
import valvabex.AdUnitListener
import app.ads.base.BaseBannerAd
import app.ads.base.CachedAd
import app.ads.config2.ValtaRaLog
import com.kk.valtara.config.AdUnit

class DelegatingAd(
   oid: String,
   val delegate: AdCache,
   val reloadable: Boolean
) : AbstractAdCache(oid), AdListener2, AdUnitListener {

   init {
      delegate.addListener(this)
   }

   fun refill() {
      // Without an activity from an earlier fullscreen show, nothing is reloaded.
      val activity = getActivity() ?: return
      if (ValtaRaLog.debugEnabled) {
         Log.d(ValtaRaLog.TAG, "$oid --- refill scene ---")
      }
      canShow(activity)
   }

   override fun canShow(activity: Activity): Boolean {
      if (ValtaRaLog.debugEnabled) {
         Log.d(ValtaRaLog.TAG, "$oid load delegating to ${delegate.oid}")
      }
      return delegate.canShow(activity)
   }

   override fun getCachedAd(): CachedAd? {
      val cachedAd = delegate.getCachedAd() ?: return null
      // Stamps this oid on the delegate's cached ad before handing it out.
      cachedAd.setDelegateOid(this.oid)
      return cachedAd
   }

   // region fullscreen

   override fun onAdUnitShowed(oid: String, adUnit: AdUnit) {
      super.onAdUnitShowed(oid, adUnit)
      notifyAdShowed()
      // Starts the next load through the delegate as soon as this ad shows.
      refill()
   }

   override fun onAdUnitRewardEarned(oid: String, adUnit: AdUnit) {
      super.onAdUnitRewardEarned(oid, adUnit)
      notifyAdRewarded()
   }

   override fun onAdUnitClosed(oid: String, adUnit: AdUnit) {
      super.onAdUnitClosed(oid, adUnit)
      notifyAdClosed()
      refill()
   }

   override fun onAdUnitFailedToShow(oid: String, adUnit: AdUnit, errorMsg: String) {
      super.onAdUnitFailedToShow(oid, adUnit, errorMsg)
      notifyAdFailedToShow(errorMsg)
   }

   override fun show(activity: Activity): AdUnit? {
      val cachedAd = getFullscreenAd() ?: return null
      // Passing this as listener routes show, reward, close and failure of the unit to the
      // onAdUnit callbacks here.
      val shower = createAdShower(oid, cachedAd.adUnit, this)
      if (shower == null) {
         return null
      }
      // Stored only after a shower exists, so refill uses the activity of the last fullscreen show
      // that was started.
      setActivity(activity)
      if (ValtaRaLog.debugEnabled) {
         Log.d(ValtaRaLog.TAG, "$oid show ad from ${delegate.oid}")
      }
      shower.canShow(activity, cachedAd)
      return cachedAd.adUnit
   }

   // endregion fullscreen

   // region embedded

   override fun show(viewGroup: ViewGroup): BaseBannerAd? {
      val cachedAd = getEmbeddedAd() ?: return null
      val shower = createAdShower(oid, cachedAd.adUnit, this)
      if (shower == null) {
         return null
      }
      if (ValtaRaLog.debugEnabled) {
         Log.d(ValtaRaLog.TAG, "$oid show ad from ${delegate.oid}")
      }
      return shower.renderInto(viewGroup, cachedAd)
   }

   override fun onAdLoadStarted(oid: String) {
      notifyAdLoadStarted()
   }

   /**
    * Left empty along with onRewardEarned and onAdShowed: those notifications come from the
    * onAdUnit callbacks, so the delegate's own events are not relayed a second time.
    */
   override fun onAdClosed(oid: String) {
   }

   override fun onAdLoaded(oid: String) {
      return notifyAdLoaded()
   }

   override fun onRewardEarned(oid: String) {
      return
   }

   override fun onAdShowed(oid: String) {
      return
   }

   override fun onAdEvent(ad: BaseBannerAd?) {}

   // endregion embedded

   // region scene

   override fun isLoading(placement: String?): Boolean {
      return delegate.isLoading(placement)
   }

   override fun getCachedAds(): List<CachedAd> {
      return delegate.getCachedAds()
   }

   override fun isFullscreen(): Boolean {
      return reloadable
   }

   override fun onAdLoadError(oid: String, errorMsg: String) {
      notifyLoadError(errorMsg)
   }

   override fun canShowPlacement(placementOid: String?): Boolean {
      return delegate.canShowPlacement(placementOid)
   }

   // endregion scene
}
