package app.state

import ads2.InterstitialAdSlot

/**
 * Singleton interstitial ad slot created with the identifier st_apply_exit_i.
 */
object ApplyExitState : InterstitialAdSlot("st_apply_exit_i")
