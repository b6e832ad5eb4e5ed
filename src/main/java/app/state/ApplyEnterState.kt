package app.state

import ads2.InterstitialAdSlot

/**
 * Singleton interstitial ad slot created with the identifier st_apply_enter_i.
 */
object ApplyEnterState : InterstitialAdSlot("st_apply_enter_i")
