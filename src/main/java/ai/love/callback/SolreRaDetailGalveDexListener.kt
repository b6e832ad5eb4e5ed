/*
 * Routes reward outcomes for the detail activity: a timeout only clears the view model's unlocking
 * flag, while a grant or failure goes to handleUnlockResult with true or false.
 */
package ai.love.callback

import com.bralerix.ai.love.activity.SolreRaDetailActivity
import com.bralerix.ui.entry.galvedex.GalvedexReward

class SolreRaDetailGalveDexListener(val activity: SolreRaDetailActivity) : GalvedexReward.RewardListener {
    override fun onTimeout() {
        activity.viewModel.isUnlocking = false
    }

    override fun onRewardGranted() {
        SolreRaDetailActivity.handleUnlockResult(activity, true)
    }

    override fun onRewardFailed() {
        SolreRaDetailActivity.handleUnlockResult(activity, false)
    }

}
