/*
 * Declares the interstitial ad slot keyed "cf_apply_enter_i".
 */
package configs

import ads2.InterstitialAdSlot

object CfApplyEnterIConfig : InterstitialAdSlot("cf_apply_enter_i")
