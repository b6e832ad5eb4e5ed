/*
 * Declares one shared InterstitialAdSlot instance built with "wp_apply_exit_i".
 */
package wallpaper.state

import ads2.InterstitialAdSlot

object ApplyExitI : InterstitialAdSlot("wp_apply_exit_i")
