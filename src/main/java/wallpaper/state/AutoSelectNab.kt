/*
 * Declares one shared BannerAdSlot instance built with "wp_auto_select_nab".
 */
package wallpaper.state

import ads2.BannerAdSlot

object AutoSelectNab : BannerAdSlot("wp_auto_select_nab")
