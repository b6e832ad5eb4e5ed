/*
 * Declares one singleton interstitial ad slot, identified by a fixed key string.
 */
package app.elbevo

import ads2.InterstitialAdSlot

object SuperDetailExitAlt : InterstitialAdSlot("super_detail_exit_i")
