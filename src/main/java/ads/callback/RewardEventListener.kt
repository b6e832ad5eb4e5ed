package ads.callback

interface RewardEventListener {
    /**
     * adSource may be null, so callers must handle a missing value.
     */
    fun onAdShown(oid: String, adSource: String?)
    fun onRewardEarned(oid: String, adSource: String?)
}
