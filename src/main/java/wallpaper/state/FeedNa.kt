/*
 * Declares one shared BannerAdSlot instance built with "wp_feed_na".
 */
package wallpaper.state

import ads2.BannerAdSlot

object FeedNa : BannerAdSlot("wp_feed_na")
