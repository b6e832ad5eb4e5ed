/*
 * Declares one shared BannerAdSlot instance built with "wp_auto_set_nab".
 */
package wallpaper.state

import ads2.BannerAdSlot

object AutoSetNab : BannerAdSlot("wp_auto_set_nab")
