/*
 * Declares one singleton interstitial ad slot, identified by a fixed key string.
 */
package app.elbevo

import ads2.InterstitialAdSlot

object SuperApplyEnterInfo : InterstitialAdSlot("super_apply_enter_i")
