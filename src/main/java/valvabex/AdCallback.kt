package valvabex

/**
 * Show events of a single ad, without its oid.
 */
interface AdCallback {
    /**
     * Same show events as AdListener2, but with no default bodies, so all four must be
     * implemented.
     */
    fun onAdClosed()
    fun onAdShowed()
    fun onAdFailedToShow(errorMsg : String)
    fun onRewardEarned()

}
