/*
 * Reward listener that runs the parent's onAdShowed handling and then sends a reward_show Singular
 * event; the override is final.
 */
package ads2

import analytics.singular.SingularReporter

abstract class RewardAdSlot : RewardAdListener() {

    final override fun onAdShowed(oid: String) {
        super.onAdShowed(oid)
        SingularReporter.sendCustomEvent("reward_show")
    }
}
