/*
 * Carries what TopOnAdapter copies into TopOnConfig; the shorter constructor sets the reward
 * listener to RewardCallbacks.topOnCallback.
 */
package app.topon

import ads.callback.RewardEventListener
import ads.callback.AdShowListener
import app.nativead.shower.NativeBindingFactory
import ads2.RewardCallbacks

data class TopOnOptions(
    val options: Map<String, NativeBindingFactory>,
    val rewardEventListener: RewardEventListener,
    val onRevenueListener: AdShowListener
) {
    constructor(options: Map<String, NativeBindingFactory>, onRevenueListener: AdShowListener) : this(
        options,
        RewardCallbacks.topOnCallback,
        onRevenueListener
    )
}
