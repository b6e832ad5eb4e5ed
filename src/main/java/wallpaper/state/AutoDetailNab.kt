/*
 * Declares one shared BannerAdSlot instance built with "wp_auto_detail_nab".
 */
package wallpaper.state

import ads2.BannerAdSlot

object AutoDetailNab : BannerAdSlot("wp_auto_detail_nab")
