/*
 * Declares one shared BannerAdSlot instance built with "wp_edit_bo_nab".
 */
package wallpaper.state

import ads2.BannerAdSlot

object EditBoNab : BannerAdSlot("wp_edit_bo_nab")
