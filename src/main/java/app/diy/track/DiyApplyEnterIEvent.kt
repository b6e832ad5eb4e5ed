/*
 * Singleton interstitial ad slot identified by the string diy_apply_enter_i.
 */
package app.diy.track

import ads2.InterstitialAdSlot

object DiyApplyEnterIEvent : InterstitialAdSlot("diy_apply_enter_i")
