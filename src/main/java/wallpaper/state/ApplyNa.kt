/*
 * Declares one shared BannerAdSlot instance built with "wp_apply_na".
 */
package wallpaper.state

import ads2.BannerAdSlot

object ApplyNa : BannerAdSlot("wp_apply_na")
