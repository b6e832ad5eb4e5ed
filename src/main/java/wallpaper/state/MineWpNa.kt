/*
 * Declares one shared BannerAdSlot instance built with "mine_wp_na".
 */
package wallpaper.state

import ads2.BannerAdSlot

object MineWpNa : BannerAdSlot("mine_wp_na")
