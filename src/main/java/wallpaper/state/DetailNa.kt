/*
 * Declares one shared BannerAdSlot instance built with "wp_detail_na".
 */
package wallpaper.state

import ads2.BannerAdSlot

object DetailNa : BannerAdSlot("wp_detail_na")
