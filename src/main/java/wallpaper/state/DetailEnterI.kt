/*
 * Declares one shared InterstitialAdSlot instance built with "wp_detail_enter_i".
 */
package wallpaper.state

import ads2.InterstitialAdSlot

object DetailEnterI : InterstitialAdSlot("wp_detail_enter_i")
