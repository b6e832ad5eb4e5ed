/*
 * Singleton banner ad slot identified by the string diy_unlock_na.
 */
package app.diy.track

import ads2.BannerAdSlot

object DiyUnlockNaEvent : BannerAdSlot("diy_unlock_na")
