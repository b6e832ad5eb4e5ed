package app.state

import ads2.InterstitialAdSlot

/**
 * Singleton interstitial ad slot created with the identifier st_detail_exit_i.
 */
object DetailExitState : InterstitialAdSlot("st_detail_exit_i")
