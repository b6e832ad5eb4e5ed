/*
 * Interstitial slot that asks AdRestrictor for its oid before both the cached-ad check and the
 * show, and falls back to the base behaviour only when the restrictor allows it. Both overrides
 * are final, so subclasses cannot bypass the check.
 */
package ads2

import ad.restrict.AdRestrictor
import valvabex.AdListener2
import android.app.Activity
import android.util.Log
import com.android.billingclient.api.o0_2

open class InterstitialAdSlot(oid: String) : BaseAdSlot(oid) {

    final override fun hasCachedAd(activity: Activity): Boolean {
        val restrictor = AdRestrictor.forOid(oid)
        val shouldShow = restrictor.allow()
        // Records this show attempt in the interstitial restriction statistics
        AdRestrictor.onShowChance(oid, isReady())
        // The chance is recorded before this decision, so blocked attempts are counted too, along
        // with whether an ad was ready.
        if (shouldShow) {
            return super.hasCachedAd(activity)
        }
        // When blocked, the method returns false and logs a warning only if the flag check passes.
        if (o0_2.u) {
            Log.w("ValtaRa", "showAd($oid): blocked by interstitial config!")
        }
        return false
    }

    final override fun show(
        activity: Activity,
        listener: AdListener2?
    ) {
        val restrictor = AdRestrictor.forOid(oid)
        val shouldShow = restrictor.allow()
        // A blocked show returns without further action, and the listener is not passed on
        // anywhere in that case.
        if (shouldShow) {
            super.show(activity, listener)
            return
        }
        if (o0_2.u) {
            Log.w("ValtaRa", "loadAd($oid): blocked by interstitial config!")
        }
    }

}
