/*
 * Declares one shared BannerAdSlot instance built with "wp_detail_nab".
 */
package wallpaper.state

import ads2.BannerAdSlot

object DetailNab : BannerAdSlot("wp_detail_nab")
