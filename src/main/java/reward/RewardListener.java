package reward;

import app.ads2.AdListener2;

/**
 * Adds a reward callback on top of the inherited ad listener callbacks.
 */
public interface RewardListener extends AdListener2 {
    /**
     * Called when the user has earned the reward.
     */
    void onRewardEarned();
}
