/*
 * Declares one shared InterstitialAdSlot instance built with "wp_change_i".
 */
package wallpaper.state

import ads2.InterstitialAdSlot

object ChangeI : InterstitialAdSlot("wp_change_i")
