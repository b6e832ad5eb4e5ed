/*
 * Singleton interstitial ad slot identified by the string diy_page_enter_i.
 */
package app.diy.track

import ads2.InterstitialAdSlot

object DiyPageEnterIEvent : InterstitialAdSlot("diy_page_enter_i")
