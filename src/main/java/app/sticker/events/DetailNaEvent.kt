/*
 * Declares a single BannerAdSlot object identified by the string "sd_detail_na".
 */
package app.sticker.events

import ads2.BannerAdSlot

object DetailNaEvent : BannerAdSlot("sd_detail_na")
