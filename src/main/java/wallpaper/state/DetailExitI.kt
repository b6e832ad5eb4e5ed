/*
 * Declares one shared InterstitialAdSlot instance built with "wp_detail_exit_i".
 */
package wallpaper.state

import ads2.InterstitialAdSlot

object DetailExitI : InterstitialAdSlot("wp_detail_exit_i")
