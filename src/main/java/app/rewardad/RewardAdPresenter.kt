/*
 * Adapts one ad unit's display and callbacks to an AdUnitListener, tagging every report with oid
 * and adUnit. Banners are shown through renderInto; full-screen ads are shown through canShow,
 * which passes this presenter as the callback, so show, close, failure and reward events come back
 * here.
 */
package app.rewardad

import ad.display.AdViewController
import valvabex.AdCallback
import valvabex.AdUnitListener
import android.app.Activity
import android.view.ViewGroup
import app.ads.base.BaseBannerAd
import app.ads.base.FullScreenAd
import com.kk.valtara.config.AdUnit

class RewardAdPresenter(
    private val oid: String,
    private val adUnit: AdUnit,
    private val adUnitListener: AdUnitListener
) : AdViewController, AdCallback {

    /**
     * Shows the banner in viewGroup, reports it shown, and returns the same ad.
     */
    override fun renderInto(viewGroup: ViewGroup, ad: BaseBannerAd): BaseBannerAd {
        ad.show3(viewGroup)
        adUnitListener.onAdUnitShowed(oid, adUnit)
        return ad
    }

    override fun onAdClosed() {
        removeShownId(adUnit.value)
        adUnitListener.onAdUnitClosed(oid, adUnit)
    }

    override fun onAdShowed() {
        addShownId(adUnit.value)
        adUnitListener.onAdUnitShowed(oid, adUnit)
    }

    override fun canShow(
        activity: Activity, ad: FullScreenAd
    ): Boolean {
        // Always returns true after showing the ad.
        ad.show(activity, this)
        return true
    }

    override fun onAdFailedToShow(errorMsg: String) {
        adUnitListener.onAdUnitFailedToShow(oid, adUnit, errorMsg)
    }

    override fun onRewardEarned() {
        adUnitListener.onAdUnitRewardEarned(oid, adUnit)
    }

    /**
     * 正在展示的广告单元 id
     */
    companion object {
        /**
         * Shared by every presenter; onAdShowed adds adUnit.value and onAdClosed removes it, while
         * renderInto does not touch it. A duplicate add or a missing remove just returns false.
         */
        val shownIds: HashSet<String> = HashSet()

        fun addShownId(id: String): Boolean {
            return shownIds.add(id)
        }

        fun removeShownId(id: String): Boolean {
            return shownIds.remove(id)
        }
    }
}
