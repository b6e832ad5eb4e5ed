package configs

import ads2.InterstitialAdSlot

/**
 * Interstitial ad slot configuration for cf apply exit i
 */
object CfApplyExitIConfig : InterstitialAdSlot("cf_apply_exit_i")
