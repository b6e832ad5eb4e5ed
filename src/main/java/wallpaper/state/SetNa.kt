/*
 * Declares one shared BannerAdSlot instance built with "wp_set_na".
 */
package wallpaper.state

import ads2.BannerAdSlot

object SetNa : BannerAdSlot("wp_set_na")
