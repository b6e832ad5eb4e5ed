/*
 * Singleton interstitial ad slot identified by the string diy_detail_enter_i.
 */
package app.diy.track

import ads2.InterstitialAdSlot

object DiyDetailEnterIEvent : InterstitialAdSlot("diy_detail_enter_i")
