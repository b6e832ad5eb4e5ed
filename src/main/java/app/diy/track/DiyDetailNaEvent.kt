/*
 * Singleton banner ad slot identified by the string diy_detail_na.
 */
package app.diy.track

import ads2.BannerAdSlot

object DiyDetailNaEvent : BannerAdSlot("diy_detail_na")
