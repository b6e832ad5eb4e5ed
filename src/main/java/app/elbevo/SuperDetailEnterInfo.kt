/*
 * Declares one singleton interstitial ad slot, identified by a fixed key string.
 */
package app.elbevo

import ads2.InterstitialAdSlot

object SuperDetailEnterInfo : InterstitialAdSlot("super_detail_enter_i")
