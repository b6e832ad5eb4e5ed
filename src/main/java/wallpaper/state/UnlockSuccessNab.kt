/*
 * Declares one shared BannerAdSlot instance built with "wp_unlock_success_nab".
 */
package wallpaper.state

import ads2.BannerAdSlot

object UnlockSuccessNab : BannerAdSlot("wp_unlock_success_nab")
