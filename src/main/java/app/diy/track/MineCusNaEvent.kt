/*
 * Singleton banner ad slot identified by the string mine_cus_na.
 */
package app.diy.track

import ads2.BannerAdSlot

object MineCusNaEvent : BannerAdSlot("mine_cus_na")
