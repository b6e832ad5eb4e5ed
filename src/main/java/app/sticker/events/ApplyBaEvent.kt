/*
 * Declares a single BannerAdSlot object identified by the string "sd_apply_ba".
 */
package app.sticker.events

import ads2.BannerAdSlot

object ApplyBaEvent : BannerAdSlot("sd_apply_ba")
