/*
 * Declares one shared BannerAdSlot instance built with "wp_unlock_na".
 */
package wallpaper.state

import ads2.BannerAdSlot

object UnlockNa : BannerAdSlot("wp_unlock_na")
